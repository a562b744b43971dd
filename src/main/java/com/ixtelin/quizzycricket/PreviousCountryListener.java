/*
 * Handles the previous-country button: when the last slide has finished, it plays the move sound
 * if sound is on and steps position back one, wrapping at the start. It then shows that flag and
 * name and replays the slide animation.
 */
package com.ixtelin.quizzycricket;

import android.media.MediaPlayer;
import android.view.View;

class PreviousCountryListener implements View.OnClickListener{
final CountryActivity activity;

PreviousCountryListener(CountryActivity activity)
{
	this.activity=activity;
}


@Override
public void onClick(View view) {
	if(activity.animationDone)
	{
	  // Cleared at once so taps during the slide are ignored until something sets it true again.
	  activity.animationDone=false;	  
	  if(activity.soundOn)
	  {
		// play move sound
		if (activity.musicPlayer != null) activity.musicPlayer.release();
		activity.musicPlayer = MediaPlayer.create(activity, R.raw.move); 
		activity.musicPlayer.start();
	  }	 
   	  
   	  activity.position--;
   	  
   	  // Wraps backwards: with n names, position -1 becomes n-1, the last country.
   	  if(activity.position<0)
   		  activity.position=activity.countryNames.length-1;
   	  
   	  activity.countryImage.setImageResource(activity.flagImages[activity.position]);
   	  activity.countryText.setText(activity.countryNames[activity.position]);
   
   	  activity.countryLayout.startAnimation(activity.slideAnimation);
	}
}}
