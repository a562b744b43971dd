package com.ixtelin.quizzycricket;

import android.view.View;

/**
 * Raises ODI game options.
 */
class OdiListener implements View.OnClickListener {
    final CricFormatActivity activity;

    OdiListener (CricFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Taps count only while screenActive is true. The click restarts the player already
        // held by the activity.
        if (activity.screenActive) {
            // Plays click sound.
            if (activity.soundOn) {
                activity.player.start();
            }
            // Raises ODI game options.
            activity.startGame("odi");
        }
    }
}
