package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows the score or exits after watching the score if asked to exit.
 */
class GameEndListener implements View.OnClickListener {
    final GameActivity activity;

    GameEndListener (GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Only the first tap counts. The move sound is replaced as in the other game listeners,
        // then openScoreOrExit runs.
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
            // Shows the score or exits.
            activity.openScoreOrExit();
        }
    }
 }
