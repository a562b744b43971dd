package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Forwards the game to second innings or exits.
 */
class GameQuitOrNextListener implements View.OnClickListener {
    final GameActivity activity;

    GameQuitOrNextListener (GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // inputEnabled is cleared first, so the tap acts once. Any previous move sound is released
        // before the new one starts.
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
            // Shows the second innings related layout or exits the game.
            if (activity.inningsNumber <= 2) {
                // Reached for inningsNumber 1 or 2. A value of 3 or more opens OptionActivity
                // instead, with startable true and a right-hand slide, and finishes this game.
                activity.showPanel(2);
            } else {
                Intent intent = new Intent(activity, OptionActivity.class);
                intent.putExtra("soundStatus", activity.soundEnabled);
                intent.putExtra("startable", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                activity.finish();
            }
        }
    }
 }
