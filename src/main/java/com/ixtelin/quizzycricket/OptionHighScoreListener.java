/*
 * Leaves the options screen for the high-score screen: plays the move sound, closes the dialog
 * that holds this option, passes the sound setting and finishes the options screen.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Navigates to next activity leaving the displayed one.
 */
class OptionHighScoreListener implements View.OnClickListener {
    final OptionActivity activity;
    final AlertDialog dialog;

    OptionHighScoreListener (OptionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            // menuActive is cleared before anything else so a second tap cannot start the
            // high-score screen twice.
            activity.menuActive = false;
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            // The dialog is closed before the activity is finished.
            dialog.cancel();
            Intent intent = new Intent(activity, HighScoreOptions.class);
            intent.putExtra("soundStatus", activity.soundOn);
            // musicPlaying is set false, as in the other in-app navigation listeners.
            activity.musicPlaying = false;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            activity.finish();
        }
    }
}
