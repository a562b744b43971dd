/*
 * Handles a tap on the country screen by playing the move sound, opening the format screen with
 * the chosen country index and sound setting, and finishing the country screen.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows game format selection box.
 */
class CountryFormatListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryFormatListener (CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // animationDone is cleared at once, so taps made before it is set true again are ignored
        // and the format screen opens only once.
        if (activity.animationDone) {
            activity.animationDone = false;
            if (activity.soundOn) {
                // Any earlier move sound is released before the reference is replaced.
                if (activity.musicPlayer != null) activity.musicPlayer.release();
                activity.musicPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.musicPlayer.start();
            }
            // Navigates to format selection box.
            Intent intent = new Intent(activity, CricFormatActivity.class);
            intent.putExtra("position", activity.position);
            intent.putExtra("soundStatus", activity.soundOn);
            // musicPlaying is set false here, as in the other in-app navigation listeners.
            activity.musicPlaying = false;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            activity.finish();
        }
    }
}
