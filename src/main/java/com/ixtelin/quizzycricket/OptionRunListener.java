/*
 * Plays the move sound and asks the options screen to show its score type dialog.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows game score type options.
 */
class OptionRunListener implements View.OnClickListener {
    final OptionActivity activity;

    OptionRunListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            // menuActive is cleared so the menu ignores further taps; this listener never sets it
            // back to true.
            activity.menuActive = false;
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            activity.showScoreTypeDialog();
        }
    }
}
