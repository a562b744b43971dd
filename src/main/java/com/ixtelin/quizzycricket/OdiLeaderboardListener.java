/*
 * Closes an AlertDialog over a GlobalScoreActivity and plays the move sound when soundOn is set.
 * It then launches, with request code 3, the intent c.j.a builds from apiClient and the ODI
 * leaderboard string.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

class OdiLeaderboardListener implements View.OnClickListener
{
    final GlobalScoreActivity activity;
    final AlertDialog dialog;

    OdiLeaderboardListener ( GlobalScoreActivity act , AlertDialog dia )
    {
        activity = act;
        dialog = dia;
    }

    @Override
    public void onClick( View v )
    {
        if ( activity.soundOn )
        {
            // The player is released without a null check, so it must be non-null whenever soundOn
            // is set.
            activity.player.release();
            activity.player = MediaPlayer.create( activity , R.raw.move );
            activity.player.start();
        }

        dialog.cancel();
        activity.isResolving = false;
        activity.startActivityForResult(com.google.android.gms.games.c.j.a( activity.apiClient,
                activity.getString( R.string.leaderboard_odi_score ) ) , 3);
    }
}
