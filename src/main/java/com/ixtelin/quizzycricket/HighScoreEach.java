package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class HighScoreEach extends Activity{
	/*attributes declaration*/
	TextView scoreText;
	ImageView scoreImage;
	FrameLayout scoreFrame;
	String scoreLabel,format;
	SharedPreferences prefs;
	boolean soundOn,musicPlaying,musicPausedHere;
	Typeface font; //game font
	int flagIndex;
	boolean separatorSeen;
	
	//images
	int[] flagImages={R.drawable.flag_afg,R.drawable.flag_austr,R.drawable.flag_bang,R.drawable.flag_canada,R.drawable.flag_england,R.drawable.flag_india,R.drawable.flag_ireland,R.drawable.flag_kenya,R.drawable.flag_neth,R.drawable.flag_newzealand,R.drawable.flag_pak,R.drawable.flag_scot,R.drawable.flag_south_africa,R.drawable.flag_srilanka,R.drawable.flag_usa,R.drawable.flag_west_indies,R.drawable.flag_zimba};
	//colors
	String[] colorHexes={"#00CC99","#00CC99","#FFFFFF","#000000","#000000","#B82500","#000000","#0099CC","#000000","#009933","#CF2900","#000000","#CF2900","#FFFFFF","#0099CC","#00FF00","#FFFFFF"};

	@Override 
	public void onBackPressed() {
		//back to high score options
		Intent backIntent=new Intent(this,HighScoreOptions.class);
		backIntent.putExtra("soundStatus", soundOn);
		// Cleared so the onPause after finish() leaves the music running.
		musicPlaying=false;
		startActivity(backIntent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//make it full screen
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.highscore_each_layout);
		//getting id of different views and setting them up
		scoreText=(TextView)findViewById(R.id.txtScore);
		scoreImage=(ImageView)findViewById(R.id.imgScore);
		scoreFrame=(FrameLayout)findViewById(R.id.frameScore);
		//creating font and setting them up
		font=Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
		scoreText.setTypeface(font,Typeface.BOLD);
		musicPausedHere=false;
		musicPlaying=true;
		//advirtisement
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		//extracting the format and sound
		format=getIntent().getExtras().getString("format");
		prefs=getSharedPreferences("cricket_score", MODE_PRIVATE);
		soundOn=getIntent().getExtras().getBoolean("soundStatus");
		//extracting scores
		String storedScore=prefs.getString(format,"-1/10_2"); //the default when no score is stored
		if(storedScore.equals("-1/10_2")) //no attemtped 
		{
			scoreText.setText("0/0");
			// Only selects the text colour; no flag image is set in this branch.
			flagIndex=2;
		}
		else //took part
		{
			scoreLabel="";
			separatorSeen=false;
			flagIndex=0;//parsing the score stored in shared pref
			// Text before '_' becomes the label and digits after it build the index, e.g.
			// "120/5_3" gives label "120/5" and flagIndex 3. Subtracting '0' turns an ASCII digit
			// into its value.
			for(int i=0;i<storedScore.length();i++)
			{
				if(storedScore.charAt(i)=='_')
				separatorSeen=true;
				else if(separatorSeen)
					flagIndex=flagIndex*10+(storedScore.charAt(i)-'0');
				else
					scoreLabel+=storedScore.charAt(i);
			}
			scoreText.setText(scoreLabel);
			// flagIndex must be 0 to 16; flagImages and colorHexes are parallel, one colour per
			// flag.
			scoreImage.setImageResource(flagImages[flagIndex]);
		}
		scoreText.setTextColor(Color.parseColor(colorHexes[flagIndex]));
	}
	@Override
	protected void onPause()
	{
	    super.onPause();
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
		if(musicPausedHere && soundOn)
		{
			BackgroundMusic.startMusic();
			musicPlaying=true;
			musicPausedHere=false;
		}
	}
	
}
