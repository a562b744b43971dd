/*
 * Plays the move sound, closes the dialog and ends the whole process.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Closes application.
 */
class ExitAppListener implements View.OnClickListener {
    final OptionActivity activity;
    final AlertDialog dialog;

    ExitAppListener (OptionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Plays click sound.
        if (activity.soundOn) {
            // clickPlayer must be non-null when sound is on, as it is released directly.
            activity.clickPlayer.release();
            activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
            activity.clickPlayer.start();
        }
        // Cancels dialog.
        dialog.cancel();
        activity.musicPlaying = true;
        // System.exit ends the process and does not return, so the activity gets no normal finish.
        System.exit(1);
    }
}
