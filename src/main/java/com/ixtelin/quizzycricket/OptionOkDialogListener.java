package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Confirms the dialog.
 */
class OptionOkDialogListener implements View.OnClickListener {
    final OptionActivity activity;
    final AlertDialog dialog;

    OptionOkDialogListener (OptionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Clearing menuActive means only the first tap cancels the dialog and calls openGlobalScores.
        // Later taps do nothing.
        if (activity.menuActive) {
            activity.menuActive = false;
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            dialog.cancel();
            activity.openGlobalScores();
        }
    }
}
