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
        if (activity.clickable) {
            activity.clickable = false;
            // The timer is cancelled on every pause. timeSound is paused only while isS
            // is true and sound is on, and the flag is cleared with it.
            activity.questionGameCountdownTimer.cancel();
            if (activity.isS) {
                if (activity.isT) activity.timeSound.pause();
                activity.isS = false;
            }
            // Plays sound according to condition.
            if (activity.isT) {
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
