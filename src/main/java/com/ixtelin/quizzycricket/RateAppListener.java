/*
 * Opens the store listing for this package so the user can rate it, after the move sound.
 */
package com.ixtelin.quizzycricket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page for rating.
 */
class RateAppListener implements View.OnClickListener {
    final OptionActivity activity;

    RateAppListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        // Everything below, including the store launch, runs only while the menu is active; the
        // flag is not cleared.
        if (activity.menuActive) {
            // Plays click sound.
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
        Uri address = Uri.parse("market://details?id=" + activity.getPackageName());
        // Opens play store for rating.
        Intent intent = new Intent(Intent.ACTION_VIEW, address);
        // musicPlaying is set true before leaving for the store, as in the other outside links.
        activity.musicPlaying = true;
        // If no app handles the market scheme, ActivityNotFoundException is caught and the tap has
        // no further effect.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            }
        }
    }
}
