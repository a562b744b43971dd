/*
 * Closes an AlertDialog shown over a GameActivity. When sound is enabled, it first plays the move
 * sound through a new MediaPlayer kept in the activity's moveSound field.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

class MoveSoundDismissListener implements View.OnClickListener
{
    final AlertDialog dialog;
    final GameActivity activity;

    MoveSoundDismissListener( GameActivity act , AlertDialog dia )
    {
        activity = act;
        dialog = dia;
    }

    @Override
    public void onClick( View v )
    {
        if ( activity.soundEnabled )
        {
            if ( (null != activity.moveSound) )
            {
                // Releases any earlier move sound before a new player replaces the field.
                activity.moveSound.release();
            }

            // A new player is created on each click, so the field holds only the latest one.
            activity.moveSound = MediaPlayer.create( activity , R.raw.move );
            activity.moveSound.start();
        }

        // The dialog is cancelled whether or not sound is on.
        dialog.cancel();
    }
}
