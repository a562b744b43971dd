/*
 * Shows the flag and name of the country picked by the "position" extra. Left, right, go and name
 * taps are each handed to a listener object that receives this activity. The musicPlaying and
 * musicPausedHere flags pair onPause with onResume: shared background music is paused when this
 * screen leaves the foreground, and restarted only if this screen paused it. Back navigation
 * clears musicPlaying first, so leaving for another screen does not pause the music.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class CountryActivity extends Activity implements Animation.AnimationListener{
	//attributes
	ImageView leftImage,rightImage,countryImage; //buttons to shift country and the shown flag
	TextView goText,countryText;
	FrameLayout goFrame; //go to the next activity
	LinearLayout countryLayout,countryNameLayout;
	Animation slideAnimation;
	Typeface font;
	int position; //position extra
	boolean animationDone; //true when no animation is running
	boolean soundOn; //if sound is on or off
	boolean musicPlaying; //whether music service is running or not
	boolean musicPausedHere; //whether music service is paused from here on pause
	//arrays, musicplayer
	MediaPlayer musicPlayer;
	/**
	 * Parallel to flagImages, with the same 17 entries in the same order; position indexes both,
	 * so the arrays must stay aligned.
	 */
	String[] countryNames={"Afganistan","Australia","Bangladesh","Canada","England","India","Ireland","Kenea","Netherland","Newzeland","Pakistan","Scotland","South Africa","Srilanka","USA","West Indies","Zimbabuwe"};
	int[] flagImages={R.drawable.flag_afg,R.drawable.flag_austr,R.drawable.flag_bang,R.drawable.flag_canada,R.drawable.flag_england,R.drawable.flag_india,R.drawable.flag_ireland,R.drawable.flag_kenya,R.drawable.flag_neth,R.drawable.flag_newzealand,R.drawable.flag_pak,R.drawable.flag_scot,R.drawable.flag_south_africa,R.drawable.flag_srilanka,R.drawable.flag_usa,R.drawable.flag_west_indies,R.drawable.flag_zimba};
	
	//set animation done once it ends
	@Override
	public void onAnimationEnd(Animation animation) {
		animationDone=true;	
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	@Override 
	public void onBackPressed() {
		// Back presses are ignored while the slide animation runs; onAnimationEnd sets the flag
		// true again.
		if(animationDone) //back to option activity
		{
			animationDone=false;
			Intent backIntent=new Intent(this,OptionActivity.class);
			backIntent.putExtra("soundStatus", soundOn);
			backIntent.putExtra("startable", false);
			// Cleared before finish so the onPause that follows skips pausing the music for the
			// next screen.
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
		setContentView(R.layout.country_layout);
		//getting id of views
		goText=(TextView)findViewById(R.id.txtGo);
		countryText=(TextView)findViewById(R.id.txtCountry);
		leftImage=(ImageView)findViewById(R.id.imgLeft);
		rightImage=(ImageView)findViewById(R.id.imgRight);
		countryImage=(ImageView)findViewById(R.id.imgCountry);
		goFrame=(FrameLayout)findViewById(R.id.frameGo);
		countryLayout=(LinearLayout)findViewById(R.id.linearCountry);
		countryNameLayout=(LinearLayout)findViewById(R.id.linearCountryName);
		//extracting the position and sound status
		position=getIntent().getExtras().getInt("position");
		soundOn=getIntent().getExtras().getBoolean("soundStatus");
		//new font
		font=Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
		//typefaces for views
		goText.setTypeface(font,Typeface.BOLD);
		countryText.setTypeface(font,Typeface.BOLD);
		countryImage.setImageResource(flagImages[position]);
		countryText.setText(countryNames[position]);
		//animation object initiating
		animationDone=true;
		musicPausedHere=false;
		// Assumes the music is already running when this screen opens, so the first onPause will
		// pause it if sound is on.
		musicPlaying=true;
		slideAnimation=AnimationUtils.loadAnimation(this, R.anim.slide_in_fade);
		// Registering this activity lets onAnimationEnd reset animationDone whenever this
		// animation finishes.
		slideAnimation.setAnimationListener(this);
		//advirtisement
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		//click listeners
		leftImage.setOnClickListener(new PreviousCountryListener(this));
		rightImage.setOnClickListener(new CountryNextListener(this));
		goFrame.setOnClickListener(new CountryFormatListener(this));
		countryNameLayout.setOnClickListener(new CountryFormatSelectListener(this));
		}
	@Override
	protected void onPause()
	{
	    super.onPause();
	   // Pauses only when sound is on and this screen still owns the music; musicPausedHere
	   // records the pause so onResume undoes exactly this one.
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
		// For example, after a return from the home screen this restarts the music, then resets
		// both flags so a later pause works again.
		if(musicPausedHere && soundOn)
		{
			BackgroundMusic.startMusic();
			musicPlaying=true;
			musicPausedHere=false;
		}
	}
}
