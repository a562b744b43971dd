/*
 * Counts down a question for the GameActivity and shows the whole seconds left on timeButton once
 * 30 or fewer remain. When time runs out, it adds a wicket, pauses the ticking sound and shows 0.
 * It then plays the end-time sound if sound is enabled and reports result code 3.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

public class GameCountdownTimer extends CountDownTimer
{
    final GameActivity activity;

    public GameCountdownTimer ( GameActivity act, long startTime, long interval )
    {
        super( startTime, interval );
        activity = act;
    }

    @Override
    public void onFinish()
    {

        activity.wickets += 1;

        // The sound is paused only when the timer is marked running and sound is on.
        if ( activity.timerRunning )
        {
            if ( activity.soundEnabled ) activity.timerSound.pause();
            activity.timerRunning = false;
        }
        activity.timeButton.setText( "0" );
        if ( activity.soundEnabled )
        {
            if ( (null != activity.extraSound) )
            {
                // Any earlier extra player is released before the field is replaced.
                activity.extraSound.release();
            }

            activity.extraSound = MediaPlayer.create( activity , R.raw.endtime );
            activity.extraSound.start();
        }

        activity.showQuestionResult( 3 );
    }

    @Override
    public void onTick ( long millisUntilFinished )
    {
        // Integer division rounds down, so 30999 ms left shows 30, while 31000 ms gives 31 and
        // leaves the text unchanged.
        if ( ((millisUntilFinished / 1000) <= 30) )
        {
            activity.timeButton.setText( "" + (millisUntilFinished/1000) );
        }
    }
}
