package com.ixtelin.quizzycricket;

import android.view.View;

/**
 * Raises Test game options.
 */
class TestListener implements View.OnClickListener {
    final CricFormatActivity activity;

    TestListener (CricFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Ignored unless screenActive is true. The existing player is started again for the
        // click, not recreated.
        if (activity.screenActive) {
            // Plays click sound.
            if (activity.soundOn) {
                activity.player.start();
            }
            // Raises Test game options.
            activity.startGame("test");
        }
    }
}
