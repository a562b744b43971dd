/*
 * Offers T20, ODI and Test high-score choices, each row handled by a listener that receives this
 * activity, and returns to OptionActivity on back. optionsActive lets only the first back press
 * navigate. The music flags pause shared background music in onPause, and onResume restarts it
 * only if this screen paused it. The move sound is created in onCreate and released in onDestroy.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class HighScoreOptions extends Activity{
	/*attributes declaration*/
	LinearLayout t20Layout,odiLayout,testLayout;
	TextView t20Text,odiText,testText;
	Typeface font;
	boolean soundOn,optionsActive,musicPlaying,musicPausedHere;
	MediaPlayer player;
	
	@Override 
	public void onBackPressed() {
		if(optionsActive) //back to option activity
		{
			optionsActive=false;
			Intent backIntent=new Intent(this,OptionActivity.class);
			backIntent.putExtra("soundStatus", soundOn);
			backIntent.putExtra("startable", false);
			// Cleared so the onPause during finish leaves the music playing for OptionActivity.
			musicPlaying=false;
			startActivity(backIntent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//hide title bar and make it full screen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.highscore_option_layout);
		//getting id
		t20Layout=(LinearLayout)findViewById(R.id.linearT20);
		odiLayout=(LinearLayout)findViewById(R.id.linearODI);
		testLayout=(LinearLayout)findViewById(R.id.linearTest);
		t20Text=(TextView)findViewById(R.id.txtT20);
		odiText=(TextView)findViewById(R.id.txtODI);
		testText=(TextView)findViewById(R.id.txtTest);
		//creating the font and setting up the views
		font=Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
		t20Text.setTypeface(font,Typeface.BOLD);
		odiText.setTypeface(font,Typeface.BOLD);
		testText.setTypeface(font,Typeface.BOLD);
		musicPausedHere=false;
		musicPlaying=true;
		//advirtisement
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build()); 
		//extracting sound status
		soundOn=getIntent().getExtras().getBoolean("soundStatus");
		player=MediaPlayer.create(this, R.raw.move);
		optionsActive=true;
		//listeners setting
		t20Layout.setOnClickListener(new T20HighScoreListener(this));
		odiLayout.setOnClickListener(new OdiScoreClickListener(this));
		testLayout.setOnClickListener(new TestScoreClickListener(this));	
	}
	@Override
	protected void onPause()
	{
	    super.onPause();
	   // Pauses only once per foreground stay, since musicPlaying is cleared here.
	   if(musicPlaying && soundOn)
	   {
	    	 BackgroundMusic.pauseMusic();
	    	 musicPausedHere=true;
	    	 musicPlaying=false;
	   }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// For example, after a return from another app this restarts the music, then resets both
		// flags.
		if(musicPausedHere && soundOn)
		{
			BackgroundMusic.startMusic();
			musicPlaying=true;
			musicPausedHere=false;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the move sound created in onCreate.
		player.release();
	}

}
