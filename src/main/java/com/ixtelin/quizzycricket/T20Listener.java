package com.ixtelin.quizzycricket;

import android.view.View;

/**
 * Raises T20 game options.
 */
class T20Listener implements View.OnClickListener {
    final CricFormatActivity activity;

    T20Listener (CricFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Acts only while screenActive is true. The click reuses the existing player rather
        // than creating one.
        if (activity.screenActive) {
            // Plays click sound.
            if (activity.soundOn) {
                activity.player.start();
            }
            // Raises T20 game options.
            activity.startGame("t20");
        }
    }
}
