/*
 * Closes an AlertDialog over a GlobalScoreActivity and plays the move sound when soundOn is set.
 * It then launches, with request code 2, the intent c.j.a builds from apiClient and the T20
 * leaderboard string.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

class T20LeaderboardListener implements View.OnClickListener
{
    final GlobalScoreActivity activity;
    final AlertDialog dialog;

    T20LeaderboardListener ( GlobalScoreActivity act , AlertDialog dia )
    {
        activity = act;
        dialog = dia;
    }

    @Override
    public void onClick( View v )
    {
        if ( activity.soundOn )
        {
            // The player is released without a null check, so it must exist whenever soundOn is
            // set.
            activity.player.release();
            activity.player = MediaPlayer.create( activity , R.raw.move );
            activity.player.start();
        }

        dialog.cancel();
        // isResolving is reset before each launch, as the achievements and ODI listeners also do.
        activity.isResolving = false;
        activity.startActivityForResult(com.google.android.gms.games.c.j.a( activity.apiClient,
                activity.getString( R.string.leaderboard_t20_score ) ) , 2);
    }
}
