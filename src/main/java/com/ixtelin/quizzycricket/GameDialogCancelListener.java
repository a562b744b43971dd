/*
 * Closes a dialog on the game screen with no sound or other change; the stored activity is not
 * used by the click.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancels the dialog shown.
 */
class GameDialogCancelListener implements View.OnClickListener {
    final GameActivity activity;
    final AlertDialog dialog;

    GameDialogCancelListener (GameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Cancels dialog.
        dialog.cancel();
    }
 }
