/*
 * Opens an external web page from the share dialog, playing the move sound first; all state is
 * reached through the ShareDialogListener that created it.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

/**
 * Visits the app's Facebook page.
 */
class FacebookPageListener implements View.OnClickListener {
    /**
     * Used only for its activity field, the options screen.
     */
    final ShareDialogListener parent;

    FacebookPageListener (ShareDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick (View view) {
        // Ignored while the options menu is inactive; the flag is not cleared, so the dialog stays
        // usable.
        if (parent.activity.menuActive) {
            // Plays click sound.
            if (parent.activity.soundOn) {
                parent.activity.clickPlayer.release();
                parent.activity.clickPlayer = MediaPlayer.create(parent.activity, R.raw.move);
                parent.activity.clickPlayer.start();
            } 
            // Opens the app's Facebook page.
            parent.activity.musicPlaying = true;
            // musicPlaying is set true before leaving the app, as in the other listeners that open
            // outside pages.
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app-page")));
        }
    }
}
