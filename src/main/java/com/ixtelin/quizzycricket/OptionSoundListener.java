/*
 * Opens the sound settings screen from the options menu, passing the current sound setting, after
 * the move sound, and finishes the options screen.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Navigates to next activity leaving the displayed one.
 */
class OptionSoundListener implements View.OnClickListener {
    final OptionActivity activity;

    OptionSoundListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            // Clearing menuActive before navigating means only the first tap on any flag-guarded
            // menu item takes effect.
            activity.menuActive = false;
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            Intent intent = new Intent(activity, SoundActivity.class);
            intent.putExtra("soundStatus", activity.soundOn);
            // musicPlaying is set false, as in the other in-app navigation listeners.
            activity.musicPlaying = false;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            activity.finish();
        }
    }
}
