/*
 * Moves from HighScoreOptions to HighScoreEach for the t20 format, passing along the sound
 * setting, and closes the options screen with a left slide.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.view.View;

class T20HighScoreListener implements View.OnClickListener
{
    final HighScoreOptions options;

    T20HighScoreListener( HighScoreOptions opt )
    {
        options = opt;
    }

    @Override
    public void onClick( View v )
    {
        // The flag is cleared straight away, so a second tap before the screen finishes starts
        // nothing.
        if ( options.optionsActive )
        {
            options.optionsActive = false;

            if ( options.soundOn )
            {
                options.player.start();
            }

            final Intent startHighScore = new Intent( options , HighScoreEach.class );
            startHighScore.putExtra( "format" , "t20" );
            // soundOn travels to the next screen as the boolean extra soundStatus.
            startHighScore.putExtra( "soundStatus" , options.soundOn );
            options.musicPlaying = false;
            options.startActivity( startHighScore );
            options.overridePendingTransition( R.anim.slide_in_left , R.anim.slide_out_left );
            options.finish();
        }
    }
}
