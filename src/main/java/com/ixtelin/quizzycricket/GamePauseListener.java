package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Stops the question timer and its sound, then shows the options panel.
 */
class GamePauseListener implements View.OnClickListener {
    final GameActivity activity;

    GamePauseListener (GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.inputEnabled) {
            activity.inputEnabled = false;
            // The timer is cancelled on every pause. timerSound is paused only while timerRunning
            // is true and sound is on, and the flag is cleared with it.
            activity.questionTimer.cancel();
            if (activity.timerRunning) {
                if (activity.soundEnabled) activity.timerSound.pause();
                activity.timerRunning = false;
            }
            // Plays sound according to condition.
            if (activity.soundEnabled) {
                if (activity.moveSound != null) {
                    activity.moveSound.release();
                }
                activity.moveSound = MediaPlayer.create(activity, R.raw.move);
                activity.moveSound.start();
            }
            // Shows the options panel.
            activity.showQuestionResult(2);
        }
    }
 }
