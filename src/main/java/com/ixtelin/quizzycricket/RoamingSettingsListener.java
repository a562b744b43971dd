/*
 * Closes the dialog and opens the system data roaming settings page, with the move sound first
 * when sound is on.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;

/**
 * Demands data roaming on.
 */
class RoamingSettingsListener implements View.OnClickListener {
    final OptionActivity activity;
    final AlertDialog dialog;

    RoamingSettingsListener (OptionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Plays click sound.
        if (activity.soundOn) {
            // clickPlayer must already hold a player when sound is on, as it is released directly.
            activity.clickPlayer.release();
            activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
            activity.clickPlayer.start();
        }
        // Cancels dialog.
        dialog.cancel();
        // The settings action names the platform's data roaming screen; no extras are needed.
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        // musicPlaying is set true before leaving the app, matching the listeners that open
        // outside screens.
        activity.musicPlaying = true;
        // Navigates to roaming settings.
        activity.startActivity(intent);
    }
}
