/*
 * Flips sound on or off from the sound screen, swapping the box image and label, pausing or
 * starting the shared background music, and storing the result under soundStatus.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Toggles background music.
 */
class SoundToggleListener implements View.OnClickListener {
    final SoundActivity activity;

    SoundToggleListener (SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.soundOn) {
            activity.soundStateBox.setBackgroundResource(R.drawable.sound_off);
            activity.soundStateText.setText("OFF");
            activity.soundOn = false;
            // Relies on BackgroundMusic having been constructed, as pauseMusic and startMusic use
            // its static player.
            BackgroundMusic.pauseMusic();
            // pausedByUs records a pause made by this toggle; it is cleared again when turning on.
            activity.pausedByUs = true;
            activity.musicPlaying = false;
        } else {
            // No move sound plays when turning off; when turning on, any earlier player is
            // released before a new one starts.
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
        // commit is synchronous, so the preference is saved before the click finishes.
        activity.prefsEditor.commit();
    }
}
