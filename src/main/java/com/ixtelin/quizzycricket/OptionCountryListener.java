/*
 * Moves from the options screen to the country screen, passing the sound setting and a fixed
 * starting country index of 2, then finishes the options screen.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Navigates to next activity leaving the displayed one.
 */
class OptionCountryListener implements View.OnClickListener {
    final OptionActivity activity;

    OptionCountryListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            // Clearing menuActive first stops a second tap, or any other menu listener guarded by
            // the same flag, from starting another screen.
            activity.menuActive = false;
            if (activity.soundOn) {
                // clickPlayer is released without a null check, so it must be set whenever sound
                // is on.
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            Intent intent = new Intent(activity, CountryActivity.class);
            intent.putExtra("soundStatus", activity.soundOn);
            intent.putExtra("position", 2);
            activity.musicPlaying = false;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            activity.finish();
        }
    }
}
