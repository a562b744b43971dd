package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Restarts the game.
 */
class GameFlowListener implements View.OnClickListener {
    final GameActivity activity;

    GameFlowListener (GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // inputEnabled is cleared first, so one tap resets the game once. Any previous move sound
        // is released before a new player replaces the reference.
        if (activity.inputEnabled) {
            activity.inputEnabled = false;
            // Plays sound according to condition.
            if (activity.soundEnabled) {
                if (activity.moveSound != null) {
                    activity.moveSound.release();
                }
                activity.moveSound = MediaPlayer.create(activity, R.raw.move);
                activity.moveSound.start();
            }
            // Restarts the game.
            activity.resetGame();
        }
    }
 }
