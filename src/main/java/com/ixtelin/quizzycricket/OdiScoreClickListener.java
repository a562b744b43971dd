/*
 * Handles a tap on the ODI item of the high-score menu: it opens HighScoreEach with format "odi"
 * and the sound flag, plays the click sound if sound is on, and finishes the menu.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.view.View;

class OdiScoreClickListener implements View.OnClickListener{
final HighScoreOptions options;

OdiScoreClickListener(HighScoreOptions options)
{
	this.options=options;
}

@Override
public void onClick(View v) {
	if(options.optionsActive)
	{
	// Cleared first so repeated taps cannot start the screen twice.
	options.optionsActive=false;
	if(options.soundOn)
		options.player.start();
	Intent newIntent = new Intent(options,HighScoreEach.class);
	newIntent.putExtra("format", "odi");
	newIntent.putExtra("soundStatus", options.soundOn);
	options.musicPlaying=false;
	options.startActivity(newIntent);
	options.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
	options.finish();
}}}
