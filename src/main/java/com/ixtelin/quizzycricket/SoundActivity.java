/*
 * Shows and changes the sound setting. onCreate draws the ON or OFF state from the passed flag and
 * opens the "dadagiri_sound" preferences and an editor, then gives the state box and the label to
 * separate click listeners. Back returns to OptionActivity with the current flag, and
 * onPause/onResume pause and restart the shared music.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SoundActivity extends Activity  {
	MediaPlayer player;
	LinearLayout soundStateBox;
	LinearLayout soundStateLabel;
	TextView soundStateText;
    Typeface typeface;
    
    boolean soundOn, pausedByUs,musicPlaying;
    
    SharedPreferences soundPrefs;
	SharedPreferences.Editor prefsEditor;
   
    @Override
	public void onBackPressed() 
	{
    	// Passes the current soundOn, which may have changed on this screen, so the menu uses the
    	// new value.
    	Intent newIntent = new Intent(this,OptionActivity.class);
		newIntent.putExtra("soundStatus", soundOn);
		// startable false means the menu does not start music in onResume, since leaving here did
		// not pause it.
		newIntent.putExtra("startable", false);
		// Clearing musicPlaying makes the onPause caused by leaving skip pauseMusic.
		musicPlaying=false;
		startActivity(newIntent);
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	    finish();
	} 
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sound_layout);
		
		soundStateBox=(LinearLayout) findViewById(R.id.linearSoundState);
		soundStateLabel=(LinearLayout) findViewById(R.id.linearSoundStateText);
		soundStateText=(TextView) findViewById(R.id.txtSoundState);
        
        typeface=Typeface.createFromAsset(getAssets(),"font/isocpeur.ttf");
        soundStateText.setTypeface(typeface,Typeface.BOLD);
        
        pausedByUs=false;
		musicPlaying=true;
        
        AdView adView=(AdView)this.findViewById(R.id.adView);
 		AdRequest adRequest=new AdRequest.Builder().build();
 		adView.loadAd(adRequest); 
 		
 		Bundle dB=getIntent().getExtras();
 		soundOn=dB.getBoolean("soundStatus");
        
        // The first drawing of the ON/OFF box comes only from the intent flag, not from the stored
        // preference.
        if(soundOn)
        {
        	soundStateBox.setBackgroundResource(R.drawable.sound_on);
        	soundStateText.setText("ON");
        }
        else
        {
        	soundStateBox.setBackgroundResource(R.drawable.sound_off);
        	soundStateText.setText("OFF");
        }
        
        // Same preferences file that MainActivity reads soundStatus from, with an editor kept on
        // the activity.
        soundPrefs=getSharedPreferences("dadagiri_sound",MODE_PRIVATE);
		prefsEditor=soundPrefs.edit();
       
        // set click listeners
        soundStateBox.setOnClickListener(new SoundToggleListener(this));
        soundStateLabel.setOnClickListener(new SoundSwitchListener(this));
    }
    
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Pauses only music this screen marked as playing, and records that in pausedByUs for
		// onResume.
		if(musicPlaying&&soundOn)
		{
		  BackgroundMusic.pauseMusic();
		  pausedByUs=true;
		  musicPlaying=false;
		}
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(pausedByUs==true&&soundOn)
		{
		  BackgroundMusic.startMusic();
		  musicPlaying=true;
		  pausedByUs=false;
		}
	}
}
