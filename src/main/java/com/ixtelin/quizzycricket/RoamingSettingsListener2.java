/*
 * Dismisses an AlertDialog over a GameActivity and opens the system data roaming settings screen,
 * playing the move sound first when sound is enabled.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;

class RoamingSettingsListener2 implements View.OnClickListener
{
    final GameActivity activity;
    final AlertDialog dialog;

    RoamingSettingsListener2 ( GameActivity act , AlertDialog dia )
    {
        activity = act;
        dialog = dia;
    }

    @Override
    public void onClick ( View v )
    {
        if ( activity.soundEnabled )
        {
            if ( null != activity.moveSound )
            {
                // The old player is released before the field is overwritten, so the earlier
                // MediaPlayer does not keep holding resources.
                activity.moveSound.release();
            }
            activity.moveSound = MediaPlayer.create( activity , R.raw.move );
            activity.moveSound.start();
        }
        dialog.cancel();
        // Started with plain startActivity, so no result comes back to the game.
        Intent openSettingPage = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        activity.startActivity(openSettingPage);
    }
}
