/*
 * Lets the player pick a match format for the country passed as "position", then launches
 * GameActivity with that position, the format string and the sound flag. startGame goes straight
 * to the game when the device is offline with Wi-Fi off, when Play services are available, or when
 * their failure cannot be recovered. Only a recoverable Play services error shows a dialog, whose
 * Cancel and Update rows go to StartGameListener and PlayServicesErrorListener.
 * isPlayServicesAvailable must run before servicesRecoverable is read, which startGame's order
 * ensures. The music flags pair onPause with onResume, and the move sound player lives from
 * onCreate to onDestroy.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class CricFormatActivity extends Activity{
	/*attributes declaration*/
	ImageView countryImage; //countrtimage
	LinearLayout t20Layout,odiLayout,testLayout;
	TextView t20Text,odiText,testText;
	Typeface font;
	int countryIndex;
	boolean screenActive,soundOn,servicesRecoverable,musicPlaying,musicPausedHere;
	int playServicesStatus;
	MediaPlayer player;
	/**
	 * Same 17 entries in the same order as CountryActivity's flagImages, so a forwarded position
	 * shows the same flag.
	 */
	int[] flagImages={R.drawable.flag_afg,R.drawable.flag_austr,R.drawable.flag_bang,R.drawable.flag_canada,R.drawable.flag_england,R.drawable.flag_india,R.drawable.flag_ireland,R.drawable.flag_kenya,R.drawable.flag_neth,R.drawable.flag_newzealand,R.drawable.flag_pak,R.drawable.flag_scot,R.drawable.flag_south_africa,R.drawable.flag_srilanka,R.drawable.flag_usa,R.drawable.flag_west_indies,R.drawable.flag_zimba};
	
	
	/**
	 * The format string is forwarded unchanged as the "format" extra; which branch runs depends on
	 * network state and on the Play services status.
	 */
	public void startGame(String format)
	{
		// The Play services check is skipped only when both tests fail. Wi-Fi that is switched on
		// but not connected still counts as online and goes through the check below.
		if(!isNetworkConnected() && !isWifiOn())//no network and wifi is off
	    {
			Intent gameIntent=new Intent(this,GameActivity.class);
			gameIntent.putExtra("position", countryIndex);
			gameIntent.putExtra("format", format);
			gameIntent.putExtra("soundStatus", soundOn);
			musicPlaying=true;
			startActivity(gameIntent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			finish();
    	}
		else //network connected
		{
			// This call also sets servicesRecoverable, which the else branch reads next.
			if(isPlayServicesAvailable()) //play svcs present
			{
				Intent gameIntent=new Intent(this,GameActivity.class);
				gameIntent.putExtra("position", countryIndex);
				gameIntent.putExtra("format", format);
				gameIntent.putExtra("soundStatus", soundOn);
				startActivity(gameIntent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				finish();
			}
			else //play svcs not present
			{
				// A status the user cannot fix does not block play; the game starts the same way
				// as in the other branches.
				if(!servicesRecoverable) //play svcs not available
				{
					Intent gameIntent=new Intent(this,GameActivity.class);
					gameIntent.putExtra("position", countryIndex);
					gameIntent.putExtra("format", format);
					gameIntent.putExtra("soundStatus", soundOn);
					musicPlaying=true;
					startActivity(gameIntent);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					finish();
				}
				else //play svcs needs update
				{
					LayoutInflater factory = LayoutInflater.from(this);
			        // Inflated with a null parent because the dialog, not a layout, hosts this
			        // view.
			        final View textEntryView = factory.inflate(R.layout.exit2, null);
			        android.app.AlertDialog.Builder builder =new AlertDialog.Builder(this);
			        builder.setCancelable(true);
			        android.app.AlertDialog dlg=builder.create();
			        // Zero spacing on all four sides lets the custom layout fill the dialog.
			        dlg.setView(textEntryView,0,0,0,0);
			        dlg.show();
			        screenActive=true;
			        LinearLayout yesLayout=(LinearLayout)textEntryView.findViewById(R.id.linearDialogYes);
			        LinearLayout noLayout=(LinearLayout)textEntryView.findViewById(R.id.linearDialogNo);
			        TextView body=(TextView)textEntryView.findViewById(R.id.txtDialogBody);
			        TextView title=(TextView)textEntryView.findViewById(R.id.txtAlert);
			        TextView yesText=(TextView)textEntryView.findViewById(R.id.txtQuit);
			        TextView noText=(TextView)textEntryView.findViewById(R.id.txtCancel);
			        //setting type face for dialog
			        title.setTypeface(font,Typeface.BOLD);
			        yesText.setTypeface(font,Typeface.BOLD);
			        noText.setTypeface(font,Typeface.BOLD);
			        body.setTypeface(font);
			        body.setText("Google Play Service is not updated in your device. Do you want to update it?");
			        title.setText("Alert");
			        yesText.setText("Update");
			        noText.setText("Cancel");
			        //listeners setting
			        noLayout.setOnClickListener(new StartGameListener(this,dlg,format));
			        yesLayout.setOnClickListener(new PlayServicesErrorListener(this,dlg));
				}
			}
		}
	}
	
	/*play services checker*/
	public boolean isPlayServicesAvailable() {
		// Returns true only when the status is SUCCESS. Otherwise it records whether the status is
		// recoverable in servicesRecoverable, and keeps the raw status in playServicesStatus.
		boolean flag=true;
		playServicesStatus=com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if(playServicesStatus!=com.google.android.gms.common.ConnectionResult.SUCCESS)
		{
			if(com.google.android.gms.common.GooglePlayServicesUtil.isUserRecoverableError(playServicesStatus))
				servicesRecoverable=true;
			else
				servicesRecoverable=false;
			flag=false;
		}
		return flag;
	}
	
	/*network connection checker*/
	public boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm!=null)
		{
		// getActiveNetworkInfo can return null when no network is active, and both null checks map
		// to false.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null) return ni.isConnected();
		else return false;
		}
		else return false;
	}
	
	/*wifi checker*/
	public boolean isWifiOn()
	{
		// Reports only whether the Wi-Fi radio is enabled, not whether it is connected.
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		return wifi.isWifiEnabled();
	}
	
	@Override
	public void onBackPressed() {
		// The flag is set false on the first press, so a second press before finish takes effect
		// does not start another CountryActivity.
		if(screenActive) //back to country activity
		{
			screenActive=false;
			Intent backIntent=new Intent(this,CountryActivity.class);
			backIntent.putExtra("position",countryIndex);
			backIntent.putExtra("soundStatus", soundOn);
			// Cleared so the onPause caused by finish leaves the music running for
			// CountryActivity.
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
		setContentView(R.layout.cric_format_layout);
		// initiating id
		countryImage=(ImageView)findViewById(R.id.imgCountry);
		t20Layout=(LinearLayout)findViewById(R.id.linearT20);
		odiLayout=(LinearLayout)findViewById(R.id.linearODI);
		testLayout=(LinearLayout)findViewById(R.id.linearTest);
		t20Text=(TextView)findViewById(R.id.txtT20);
		odiText=(TextView)findViewById(R.id.txtODI);
		testText=(TextView)findViewById(R.id.txtTest);
		//extracting position
		countryIndex=getIntent().getExtras().getInt("position");
		soundOn=getIntent().getExtras().getBoolean("soundStatus");
		//setting typefaces
		font=Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
		t20Text.setTypeface(font,Typeface.BOLD);
		odiText.setTypeface(font,Typeface.BOLD);
		testText.setTypeface(font,Typeface.BOLD);
		countryImage.setImageResource(flagImages[countryIndex]);
		// Created once here and released in onDestroy, so it must not be used after the activity
		// is destroyed.
		player=MediaPlayer.create(this, R.raw.move);
		screenActive=true;
		servicesRecoverable=false;
		musicPausedHere=false;
		musicPlaying=true;
		//advirtisement
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		//listeners setting
		t20Layout.setOnClickListener(new T20Listener(this));
		odiLayout.setOnClickListener(new OdiListener(this));
		testLayout.setOnClickListener(new TestListener(this));
	}
	@Override
	protected void onPause()
	{
	    super.onPause();
	   // Pauses shared music only if sound is on and this screen has not already paused it.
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
		// Restarts only music this screen paused, then resets both flags.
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
