/*
 * Opens a second external web page from the share dialog, playing the move sound first; its state
 * comes through the ShareDialogListener that built it.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

/**
 * Visits the developers' Facebook page.
 */
class MeetDevelopersListener implements View.OnClickListener {
    final ShareDialogListener parent;

    MeetDevelopersListener (ShareDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick (View view) {
        // Does nothing while the options menu is inactive; menuActive is left as is, so the other
        // dialog option stays usable.
        if (parent.activity.menuActive) {
            // Plays click sound.
            if (parent.activity.soundOn) {
                parent.activity.clickPlayer.release();
                parent.activity.clickPlayer = MediaPlayer.create(parent.activity, R.raw.move);
                parent.activity.clickPlayer.start();
            }
            // Opens the developers' Facebook page.
            parent.activity.musicPlaying = true;
            // musicPlaying is set true before handing off to the browser, matching the other
            // outside links.
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/developer-page")));
        }
    }
}
