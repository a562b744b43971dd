/*
 * Closes the dialog on the format screen and then shows the Google Play services error dialog for
 * the status code the activity stored.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows the Google Play services error dialog.
 */
class PlayServicesErrorListener implements View.OnClickListener {
    final CricFormatActivity activity;
    final AlertDialog dialog;

    PlayServicesErrorListener (CricFormatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Plays click sound.
        if (activity.soundOn) {
            // player must be non-null when sound is on, since it is released without a check
            // before the new player replaces it.
            activity.player.release();
            activity.player = MediaPlayer.create(activity, R.raw.move);
            activity.player.start();
        }
        // Cancels dialog.
        dialog.cancel();
        // Shows error dialog.
        com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(activity.playServicesStatus, activity, 1).show();
    }
}
