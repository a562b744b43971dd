/*
 * Starts the swipe-out animation of the current instruction text on tap, with the move sound when
 * sound is on.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Navigates the next instruction pane.
 */
class InstructionClickListener implements View.OnClickListener {
    final InstructionActivity activity;

    InstructionClickListener (InstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // animationFinished is cleared so taps during the swipe are ignored until it is set true
        // again.
        if (activity.animationFinished) {
            activity.animationFinished = false;
            if (activity.soundOn) {
                // Any earlier player is released before a new one replaces it.
                if (activity.player != null) activity.player.release();
                activity.player = MediaPlayer.create(activity, R.raw.move);
                activity.player.start();
            }
            activity.instructionText.startAnimation(activity.swipeOutAnimation);
        }
    }
}
