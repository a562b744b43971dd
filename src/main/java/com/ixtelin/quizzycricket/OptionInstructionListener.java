/*
 * Opens the instructions screen from the options menu with the current sound setting, after the
 * move sound, and finishes the options screen.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Navigates to next activity leaving the displayed one.
 */
class OptionInstructionListener implements View.OnClickListener {
    final OptionActivity activity;

    OptionInstructionListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            // Only the first tap while the menu is active does anything; the flag is never set
            // back here, since this screen is finished.
            activity.menuActive = false;
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            Intent intent = new Intent(activity, InstructionActivity.class);
            intent.putExtra("soundStatus", activity.soundOn);
            // musicPlaying is set false, while the listeners that open outside apps set it true.
            activity.musicPlaying = false;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            activity.finish();
        }
    }
}
