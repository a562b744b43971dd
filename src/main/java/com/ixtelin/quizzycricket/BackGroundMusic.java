/*
 * Loops one raw audio track in an unbound service: onCreate makes the player, each start command
 * starts it, and onDestroy pauses and releases it.
 */
package com.ixtelin.quizzycricket;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class BackGroundMusic extends Service{
	MediaPlayer player;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		player=MediaPlayer.create(getApplicationContext(), R.raw.music);

		super.onCreate();
	}

	@Override
	public void onDestroy() {

		player.pause();
		player.release();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		player.setLooping(true);
		player.start();

		// Sticky, so the system recreates the service after killing it.
		return START_STICKY;
	}

}
