/*
 * Starts a match from the format dialog: plays the move sound, closes the dialog and opens the
 * game screen with the country index, the format and the sound setting, then finishes the format
 * screen.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Starts game with required conditions.
 */
class StartGameListener implements View.OnClickListener {
    final CricFormatActivity activity;
    final AlertDialog dialog;
    /**
     * Sent unchanged to the game screen as the format extra.
     */
    final String format;

    StartGameListener (CricFormatActivity activity, AlertDialog dialog, String format) {
        this.activity = activity;
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public void onClick (View view) {
        // Plays click sound.
        if (activity.soundOn) {
            // Unlike the format buttons, which restart the existing player, this click releases it
            // and makes a new one; player must be non-null when sound is on.
            activity.player.release();
            activity.player = MediaPlayer.create(activity, R.raw.move);
            activity.player.start();
        }
        // Cancels dialog.
        dialog.cancel();
        // Navigates to game activity.
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra("position", activity.countryIndex);
        intent.putExtra("format", format);
        intent.putExtra("soundStatus", activity.soundOn);
        // musicPlaying is set true here, unlike the other in-app navigation listeners, which set
        // it false.
        activity.musicPlaying = true;
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        activity.finish();
    }
}
