package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Forwards the game to next innings.
 */
class GameNextListener implements View.OnClickListener {
    final GameActivity activity;

    GameNextListener (GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Only the first tap counts. Any earlier move sound is released before a new player takes
        // its place, then panel 1 is shown.
        if (activity.inputEnabled) {
            activity.inputEnabled = false; // Discards further input.
            // Plays sound according to condition.
            if (activity.soundEnabled) {
                if (activity.moveSound != null) {
                    activity.moveSound.release();
                }
                activity.moveSound = MediaPlayer.create(activity, R.raw.move);
                activity.moveSound.start();
            }
            activity.showPanel(1); // Shows the next innings related layout.
        }
    }
 }
