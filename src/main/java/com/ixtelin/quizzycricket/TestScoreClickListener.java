/*
 * Handles a tap on the Test item of the high-score menu: it opens HighScoreTest with the sound
 * flag, plays the click sound if sound is on, and finishes the menu.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.view.View;

class TestScoreClickListener implements View.OnClickListener{
final HighScoreOptions options;

TestScoreClickListener(HighScoreOptions options)
{
	this.options=options;
}
@Override
public void onClick(View v) {
	if(options.optionsActive)
	{
	// Cleared first so a double tap cannot open HighScoreTest twice.
	options.optionsActive=false;
	if(options.soundOn)
		options.player.start();
	Intent newIntent = new Intent(options,HighScoreTest.class);
	newIntent.putExtra("soundStatus", options.soundOn);
	options.musicPlaying=false;
	options.startActivity(newIntent);
	options.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    options.finish();
}}}
