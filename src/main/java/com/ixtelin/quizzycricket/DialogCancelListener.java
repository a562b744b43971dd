/*
 * Plays the move sound when sound is on and closes the dialog on the options screen, without
 * touching menuActive.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Cancels raising dialog box.
 */
class DialogCancelListener implements View.OnClickListener {
    final OptionActivity activity;
    final AlertDialog dialog;

    DialogCancelListener (OptionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Plays click sound.
         if (activity.soundOn) {
            // clickPlayer is released with no null check, so it must already hold a player
            // whenever sound is on.
            activity.clickPlayer.release();
            activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
            activity.clickPlayer.start();
        }
        // Cancels dialog.
        dialog.cancel();
    }
}
