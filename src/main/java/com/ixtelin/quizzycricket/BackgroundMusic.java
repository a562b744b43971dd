/*
 * Keeps one looping background-music player in static fields, shared by every screen once a
 * BackgroundMusic has been constructed.
 */
package com.ixtelin.quizzycricket;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Implements background music.
 */
public class BackgroundMusic {
    public static MediaPlayer player;
    public static Context context;


    public BackgroundMusic (Context context) {
        this.context = context;
        player = MediaPlayer.create(context, R.raw.music);
        player.setLooping(true);
    }

    /**
     * Call only after the constructor has run, since player is set nowhere else.
     */
    public static void startMusic () {
        player.start();
    }

    public static void pauseMusic () {
        player.pause();
    }
}
