/*
 * Main menu: wires six buttons to listeners, shows the quit dialog on back and chooses between
 * local and global scores. openGlobalScores needs a network connection, or Wi-Fi enabled, and Play
 * services before it opens GlobalScoreActivity. Otherwise it shows an alert dialog. menuActive
 * gates the back-press dialog, and startable controls whether onResume starts the background
 * music. The click player made in onCreate is released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class OptionActivity extends Activity {		
	 LinearLayout startGameButton;
	 LinearLayout instructionsButton; 
	 LinearLayout highScoreButton;
	 LinearLayout soundButton;
	 LinearLayout rateButton;
	 LinearLayout facebookButton;

	TextView startGameText; 
    TextView instructionsText;
    TextView highScoreText;
    TextView soundText;
    
    Typeface typeface;
	
    MediaPlayer clickPlayer; 
    
	boolean soundOn;
	boolean musicPlaying;
	/**
	 * startable comes from the intent and is set again by onPause. When it is true, onResume
	 * starts the music. menuActive must be true for back to show the quit dialog.
	 */
	boolean startable,menuActive;
	  
	/**
	 * Returns true only when Play services reports SUCCESS. Any other code returns false after
	 * showing either the platform's fix dialog or a toast.
	 */
	public boolean isPlayServicesAvailable()
   	{
   	 boolean available=true;
   	// getting status of play services
	 int resultCode=GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	    
	 // if play services not available
	 if(resultCode!=ConnectionResult.SUCCESS)
	 {
	   // if play services error but can be resolved
	   if(GooglePlayServicesUtil.isUserRecoverableError(resultCode))
	   {
	     // The 1 is the request code passed to the error dialog.
	     GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1).show();
	   }
	   else
	   {
	     Toast.makeText(getApplicationContext(),"Google Play Service is not supported in your device",Toast.LENGTH_LONG).show();
	   }
	    available=false;
	  }
	return available;
   	}
  
  /**
   * A missing ConnectivityManager, or no active network, counts as not connected.
   */
  public boolean isInternetConnected() // check internet connection
 	{
		 ConnectivityManager connMgr=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		  if (connMgr!=null)
		  {
		    NetworkInfo activeInfo=connMgr.getActiveNetworkInfo();			
		    if(activeInfo!=null&&activeInfo.isConnected())
		    	return true;
		  }
		return false;
 	 }
  
  /**
   * Reports only whether Wi-Fi is enabled, not whether it is connected. openGlobalScores accepts
   * either this or an active connection.
   */
  public boolean isWifiOn()
  {
	WifiManager wifiManager =(WifiManager) getSystemService (Context.WIFI_SERVICE);
    return wifiManager.isWifiEnabled();
 	}
 
  /**
   * Shows a Local or Global choice in a custom dialog. Local goes to OptionHighScoreListener and
   * Global to OptionOkDialogListener, each given this activity and the dialog.
   */
  public void showScoreTypeDialog()
  {
	   // inflate score type dialog view
		LayoutInflater inflater=LayoutInflater.from(this);
		View dialogView=inflater.inflate(R.layout.score_type, null);
				
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		
		AlertDialog alertDialog= builder.create();
	    // Zero spacing makes the custom view fill the dialog with no padding.
	    alertDialog.setView(dialogView, 0, 0, 0, 0); // set View to AlertDialog
		alertDialog.show(); // show AlertDialog
		
		// Set after the dialog is shown so back still opens the quit dialog from here.
		menuActive=true;
		
		// get UI components of dialog
		LinearLayout local = (LinearLayout) dialogView.findViewById(R.id.linearLocal);
	    LinearLayout global = (LinearLayout) dialogView.findViewById(R.id.linearGlobal);
	    
		TextView title = (TextView)dialogView.findViewById(R.id.txtTitle);
		TextView textLocal= (TextView)dialogView.findViewById(R.id.txtLocal);
		TextView textGlobal= (TextView)dialogView.findViewById(R.id.txtGlobal);
		
		// set fonts and text
		title.setTypeface(typeface,Typeface.BOLD);
		textGlobal.setTypeface(typeface,Typeface.BOLD);
		textLocal.setTypeface(typeface,Typeface.BOLD);
		
		title.setText("Score Type");
		textLocal.setText("Local Scores");
		textGlobal.setText("Global Scores");
							
     // set click listeners
		local.setOnClickListener(new OptionHighScoreListener(this,alertDialog));
		global.setOnClickListener(new OptionOkDialogListener(this,alertDialog));
  }
     
  public void openGlobalScores()
	 {
	   // Enabled Wi-Fi alone passes this check even without an active connection.
	   if(isInternetConnected()||isWifiOn())
		{
		  if(isPlayServicesAvailable()==true)
		  {
		    Intent newIntent = new Intent(this,GlobalScoreActivity.class);
			newIntent.putExtra("soundStatus", soundOn);
			newIntent.putExtra("startable", false);
			// Clearing musicPlaying makes the onPause that follows skip pauseMusic, so the music
			// keeps playing into GlobalScoreActivity.
			musicPlaying=false;
			startActivity(newIntent);
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
			finish();
		  }
		else menuActive=true;
	     }
		else
		   {
			   // displaying dialog
			   	LayoutInflater inflater=LayoutInflater.from(this);
				// Reuses the exit2 layout with connection text. Its confirm button goes to
				// RoamingSettingsListener and its cancel button to OptionDialogCancelListener.
				View dialogView=inflater.inflate(R.layout.exit2, null);
						
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				
				AlertDialog alertDialog=builder.create();
			    alertDialog.setView(dialogView, 0, 0, 0, 0); // set View to AlertDialog
				alertDialog.show(); // show AlertDialog
				
				menuActive=true;
				
				LinearLayout yes = (LinearLayout) dialogView.findViewById(R.id.linearDialogYes);
			    LinearLayout no = (LinearLayout) dialogView.findViewById(R.id.linearDialogNo);
			   
				TextView bodyText = (TextView)dialogView.findViewById(R.id.txtDialogBody);
				TextView headText= (TextView)dialogView.findViewById(R.id.txtAlert);
				TextView okText= (TextView)dialogView.findViewById(R.id.txtQuit);
				TextView noText= (TextView)dialogView.findViewById(R.id.txtCancel);
				
				headText.setTypeface(typeface,Typeface.BOLD);
				okText.setTypeface(typeface,Typeface.BOLD);
				noText.setTypeface(typeface,Typeface.BOLD);
				bodyText.setTypeface(typeface);
				
					bodyText.setText("Please turn ON internet connection or enable WIFI of your device");
					headText.setText("Alert");
					okText.setText("Quit");
					noText.setText("Cancel");
								
			     // set click listeners
				no.setOnClickListener(new OptionDialogCancelListener(this,alertDialog));
				yes.setOnClickListener(new RoamingSettingsListener(this,alertDialog));
		}	
	 }
	
  @Override  
  public void onBackPressed()   
	{  
	   // Back does nothing while menuActive is false.
	   if(menuActive)
	   {
		   // inflate quit dialog view
			LayoutInflater inflater=LayoutInflater.from(this);
			View dialogView=inflater.inflate(R.layout.exit2, null);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			AlertDialog alertDialog= builder.create();
			alertDialog.setView(dialogView, 0, 0, 0, 0); // setting view to AlertDialog
			alertDialog.show(); // show alert dialog
			
			LinearLayout yes = (LinearLayout) dialogView.findViewById(R.id.linearDialogYes);
		    LinearLayout no = (LinearLayout) dialogView.findViewById(R.id.linearDialogNo);
			
			TextView bodyText = (TextView)dialogView.findViewById(R.id.txtDialogBody);
			TextView headText= (TextView)dialogView.findViewById(R.id.txtAlert);
			TextView okText= (TextView)dialogView.findViewById(R.id.txtQuit);
			TextView noText= (TextView)dialogView.findViewById(R.id.txtCancel);
			
			headText.setTypeface(typeface,Typeface.BOLD);
			okText.setTypeface(typeface,Typeface.BOLD);
			noText.setTypeface(typeface,Typeface.BOLD);
			bodyText.setTypeface(typeface);
			
				bodyText.setText("Are you sure you want to quit right now?");
				headText.setText("Alert");
				okText.setText("Quit");
				noText.setText("Cancel");
										
		     // set click listeners
			no.setOnClickListener(new DialogCancelListener(this,alertDialog));
			yes.setOnClickListener(new ExitAppListener(this,alertDialog));
	   }
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.option_layout);
		
		// get UI components       
		startGameButton=(LinearLayout) findViewById(R.id.linearStartGame);  
		instructionsButton=(LinearLayout) findViewById(R.id.linearInstructions);
		highScoreButton=(LinearLayout) findViewById(R.id.linearHighScore);
		soundButton=(LinearLayout) findViewById(R.id.linearSound);
		rateButton=(LinearLayout) findViewById(R.id.linearRate);
		facebookButton=(LinearLayout) findViewById(R.id.linearFacebook);

        startGameText= (TextView) findViewById(R.id.txtStartGame);
    	instructionsText= (TextView) findViewById(R.id.txtInstructions);    		
    	highScoreText= (TextView) findViewById(R.id.txtHighScore);
    	soundText= (TextView) findViewById(R.id.txtSound);
        
        typeface=Typeface.createFromAsset(getAssets(),"font/isocpeur.ttf");
        
        startGameText.setTypeface(typeface,Typeface.BOLD);
        instructionsText.setTypeface(typeface,Typeface.BOLD);
        highScoreText.setTypeface(typeface,Typeface.BOLD);
        soundText.setTypeface(typeface,Typeface.BOLD);
        
        // get data passed from previous activities
        Bundle dB = getIntent().getExtras();
        soundOn=dB.getBoolean("soundStatus"); // get sound status
        // getBoolean yields false when the key is absent, so the music starts in onResume only if
        // the caller asked for it.
        startable=dB.getBoolean("startable"); // get startable boolean status
        
        // create media player for sound effect
        clickPlayer=MediaPlayer.create(this,R.raw.move);
        
        // The menu starts active so buttons and back respond at once.
        menuActive=true; // activate menu
    	musicPlaying=true; // music is on
    	        
        AdView adView=(AdView)this.findViewById(R.id.adView);
 		AdRequest adRequest=new AdRequest.Builder().build();
 		adView.loadAd(adRequest); 
 		
        // set click listeners
        startGameButton.setOnClickListener(new OptionCountryListener(this));
        instructionsButton.setOnClickListener(new OptionInstructionListener(this));
        highScoreButton.setOnClickListener(new OptionRunListener(this));
        soundButton.setOnClickListener(new OptionSoundListener(this));
        rateButton.setOnClickListener(new RateAppListener(this));
        facebookButton.setOnClickListener(new ShareDialogListener(this));

	}
	
    // when activity become invisible then stop background music
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Pausing sets startable, so the next onResume restarts the music this screen paused.
		if(musicPlaying&&soundOn)
		{
			BackgroundMusic.pauseMusic();
			startable=true;
			musicPlaying=false;
		}
	}
	
	// when activity first get visible or after onPause(), music is played if sound on
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Runs right after onCreate too, so a caller passing startable true gets the music started
		// on first show.
		if(startable&&soundOn)
		{
			BackgroundMusic.startMusic();
			musicPlaying=true;
			startable=false;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the MediaPlayer created in onCreate.
		clickPlayer.release();
	}
	
}
