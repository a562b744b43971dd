/*
 * Reacts to a click by playing the activity's player when soundOn is set, then either launches an
 * intent for result or calls apiClient.b(), depending on apiClient.d().
 */
package com.ixtelin.quizzycricket;

import android.view.View;

class AchievementsClickListener implements View.OnClickListener {
    final GlobalScoreActivity activity;

    AchievementsClickListener ( GlobalScoreActivity act ) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if ( activity.soundOn ) {
            activity.player.start();
        }

        // With a null apiClient neither branch runs, so the click only plays the sound.
        if ( activity.apiClient != null && activity.apiClient.d() ) {
            activity.isResolving = false;
            // Request code 1 sets this launch apart from codes 2 and 3, which the T20 and ODI
            // leaderboard listeners use.
            activity.startActivityForResult(com.google.android.gms.games.c.g.a( activity.apiClient) , 1);

        } else if ( activity.apiClient != null ) {
            activity.apiClient.b();
        }
    }
}
