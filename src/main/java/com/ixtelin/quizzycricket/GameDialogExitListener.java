/*
 * Leaves the game from a dialog: closes it, opens the options screen with the current sound
 * setting, and finishes the game screen.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Shows options activity on dialog exit.
 */
class GameDialogExitListener implements View.OnClickListener {
    final GameActivity activity;
    final AlertDialog dialog;

    GameDialogExitListener (GameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Cancels dialog.
        dialog.cancel();
        // Navigates to options activity.
        Intent intent = new Intent(activity, OptionActivity.class);
        intent.putExtra("soundStatus", activity.soundEnabled);
        // startable is sent as true, the same value the splash task and the end-of-game path send
        // to the options screen.
        intent.putExtra("startable", true);
        activity.startActivity(intent);
        // Slides right, the reverse of the left slide used by the forward navigation listeners.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        activity.finish();
    }
 }
