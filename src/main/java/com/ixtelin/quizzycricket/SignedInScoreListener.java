/*
 * Plays the GlobalScoreActivity's player when soundOn is set, then shows the game-type dialog if
 * apiClient.d() is true or calls apiClient.b() if it is false. With a null apiClient, only the
 * sound happens.
 */
package com.ixtelin.quizzycricket;

import android.view.View;

class SignedInScoreListener implements View.OnClickListener
{
    final GlobalScoreActivity activity;

    SignedInScoreListener ( GlobalScoreActivity act )
    {
        activity = act;
    }

    @Override
    public void onClick( View v )
    {
        if ( activity.soundOn )
        {
            activity.player.start();
        }

        if ( activity.apiClient != null && activity.apiClient.d() )
        {
            activity.showGameTypeDialog();

        }

        else if ( activity.apiClient != null )
        {
            activity.apiClient.b();
        }
    }
}
