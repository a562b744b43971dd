/*
 * Advances the country screen to the next flag and name, wrapping to the first after the last, and
 * replays the slide animation.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows next country when clicked on the screen.
 */
class CountryNextListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryNextListener (CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Acts only once the previous slide is done; clearing the flag blocks taps until it is set
        // true again.
        if (activity.animationDone) {
            activity.animationDone = false;
            if (activity.soundOn) {
                if (activity.musicPlayer != null) activity.musicPlayer.release();
                activity.musicPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.musicPlayer.start();
            }
            // Wraps around: with 5 names and position 4, the increment gives 5, which is reset to
            // 0.
            activity.position++;
            if (activity.position >= activity.countryNames.length) {
                activity.position = 0;
            }
            // flagImages needs at least as many entries as countryNames, since the bound is
            // checked only against countryNames.
            activity.countryImage.setImageResource(activity.flagImages[activity.position]);
            activity.countryText.setText(activity.countryNames[activity.position]);
            activity.countryLayout.startAnimation(activity.slideAnimation);
        }
    }
}
