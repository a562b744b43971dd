/*
 * Toggles the sound setting on the sound screen: updates the on/off box and label, pauses or
 * starts the shared background music, and saves the new value under the soundStatus preference.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Toggles background music.
 */
class SoundSwitchListener implements View.OnClickListener {
    final SoundActivity activity;

    SoundSwitchListener (SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.soundOn) {
            activity.soundStateBox.setBackgroundResource(R.drawable.sound_off);
            activity.soundStateText.setText("OFF");
            activity.soundOn = false;
            // BackgroundMusic must already be constructed, since its static player is used
            // directly.
            BackgroundMusic.pauseMusic();
            // pausedByUs is set true when turning off and cleared when turning on.
            activity.pausedByUs = true;
            activity.musicPlaying = false;
        } else {
            // The move sound plays only when switching on, and without checking soundOn, since
            // sound is being enabled.
            if (activity.player != null) activity.player.release();
            activity.player = MediaPlayer.create(activity, R.raw.move);
            activity.player.start();
            activity.soundStateBox.setBackgroundResource(R.drawable.sound_on);
            activity.soundStateText.setText("ON");
            activity.soundOn = true;
            BackgroundMusic.startMusic();
            activity.pausedByUs = false;
            activity.musicPlaying = true;
        }
        activity.prefsEditor.putBoolean("soundStatus", activity.soundOn);
        // commit writes synchronously, so the setting is stored before onClick returns.
        activity.prefsEditor.commit();
    }
}
