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
        // Ignored unless exitDialogShown is true. The existing player is started again for the
        // click, not recreated.
        if (activity.exitDialogShown) {
            // Plays click sound.
            if (activity.soundOn) {
                activity.player.start();
            }
            // Raises Test game options.
            activity.startGame("test");
        }
    }
}
