/*
 * Shows Achievements and All Scores entries, each tap handled by a listener that receives this
 * activity. It holds apiClient, built in onCreate with this activity registered as both m and n;
 * onStart calls b() on it and onStop calls c(). A connection failure starts at most one resolution
 * at a time, guarded by isResolving, and its outcome returns through onActivityResult under
 * RC_SIGN_IN. showGameTypeDialog offers rows labelled T20 and ODI. Music is paused and resumed
 * with the same flag pair as the other screens, but musicPausedHere is seeded from the "startable"
 * extra.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class GlobalScoreActivity extends Activity implements com.google.android.gms.common.api.m,
		com.google.android.gms.common.api.n {
	/*attribute declaration*/
	FrameLayout achievementFrame,allScoreFrame;
	TextView achievementText,allScoreText;
	boolean soundOn,musicPlaying,musicPausedHere;
	Typeface font;
	MediaPlayer player;
	/**
	 * Null until onCreate builds it; onStart and onStop check for null before using it.
	 */
	com.google.android.gms.common.api.k apiClient = null;
	boolean isResolving = false;
    /**
     * Allows one resolution without an explicit request and is cleared on the first attempt.
     */
    private boolean shouldResolve = true;
    private boolean signInRequested = false;
    /**
     * Passed when a resolution starts, and matched in onActivityResult to recognise its result.
     */
    private static int RC_SIGN_IN=9001;
	/**
	 * Inflates score_type into a cancelable dialog with zero spacing; the local row is labelled
	 * T20 and the global row ODI, and each row's listener receives the dialog.
	 */
	public void showGameTypeDialog()
	{
		LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.score_type, null);
        android.app.AlertDialog.Builder builder =new AlertDialog.Builder(this);
        builder.setCancelable(true);
        android.app.AlertDialog dlg=builder.create();
        dlg.setView(textEntryView,0,0,0,0);
        dlg.show();
        LinearLayout globalLayout=(LinearLayout)textEntryView.findViewById(R.id.linearGlobal);
        LinearLayout localLayout=(LinearLayout)textEntryView.findViewById(R.id.linearLocal);
        TextView titleTV=(TextView)textEntryView.findViewById(R.id.txtTitle);
        TextView globalTV=(TextView)textEntryView.findViewById(R.id.txtGlobal);
        TextView localTV=(TextView)textEntryView.findViewById(R.id.txtLocal);
        //setting type face for dialog
        titleTV.setTypeface(font,Typeface.BOLD);
        globalTV.setTypeface(font,Typeface.BOLD);
        localTV.setTypeface(font,Typeface.BOLD);
        titleTV.setText("Game Type");
        localTV.setText("T20");
        globalTV.setText("ODI");
        //listeners setting
        localLayout.setOnClickListener(new T20LeaderboardListener(this,dlg));
        globalLayout.setOnClickListener(new OdiLeaderboardListener(this,dlg));
	}
	@Override
	public void a(int arg0) {
		apiClient.b();
	}

	@Override
	public void a(Bundle arg0) {
	}

	@Override
	public void a(com.google.android.gms.common.ConnectionResult result) {
		// Runs only if nothing is pending and an attempt is allowed; both permission flags are
		// cleared first, so another failure during the resolution does nothing.
		if (!isResolving && (signInRequested || shouldResolve)) {
			shouldResolve = false;
            signInRequested = false;
            isResolving = true;
            // A false return means nothing is pending, so isResolving is reset.
            if(!com.google.b.a.a.a.a(this, apiClient, result, RC_SIGN_IN, String.valueOf(1))) {
              isResolving = false;
            }
          }
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,Intent intent) 
	{
		// Other request codes are ignored. On RESULT_OK apiClient.b() is called again, as in
		// onStart; any other response is passed with signin_failure to the same helper.
		if(requestCode==RC_SIGN_IN)
		{
			signInRequested=false;
			isResolving=false;
			if(responseCode==RESULT_OK)
			{
				this.apiClient.b();
			}
			else
			{
				com.google.b.a.a.a.a(this, requestCode, responseCode, R.string.signin_failure);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// No guard flag here, unlike the other screens, so every back press navigates;
		// musicPlaying is cleared so the onPause during finish leaves the music on.
		Intent backIntent=new Intent(this,OptionActivity.class);
		backIntent.putExtra("soundStatus", soundOn);
		backIntent.putExtra("startable", false);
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
		setContentView(R.layout.global_scores);
		//getting id of views
		achievementFrame=(FrameLayout)findViewById(R.id.frameAchievement);
		allScoreFrame=(FrameLayout)findViewById(R.id.frameAllScore);
		achievementText=(TextView)findViewById(R.id.txtAchievement);
		allScoreText=(TextView)findViewById(R.id.txtAllScore);
		//getting extras
		soundOn=getIntent().getExtras().getBoolean("soundStatus");
		//new font creation and setting
		font=Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
		//setting font and text
		achievementText.setTypeface(font,Typeface.BOLD);
		allScoreText.setTypeface(font,Typeface.BOLD);
		achievementText.setText("Achievements");
		allScoreText.setText("All Scores");
		// For example, with startable true and sound on, the onResume right after onCreate calls
		// startMusic.
		musicPausedHere=getIntent().getExtras().getBoolean("startable");
		musicPlaying=true;
		player=MediaPlayer.create(this, R.raw.move);
		//advirtisement
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		//PlayGameServices
		apiClient =  new com.google.android.gms.common.api.l(this)
        .a((com.google.android.gms.common.api.m) this)
        .a((com.google.android.gms.common.api.n) this)
        .a(com.google.android.gms.games.c.c)
        .a(com.google.android.gms.games.c.b)
        .b();
		//listeners
		achievementFrame.setOnClickListener(new AchievementsClickListener(this));
		allScoreFrame.setOnClickListener(new SignedInScoreListener(this));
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

	@Override
	protected void onStart()
	{
		super.onStart();
		// Guards against onCreate not having built the client.
		if(apiClient!=null)
			apiClient.b();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		if(apiClient!=null)
			apiClient.c();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the move sound created in onCreate.
		player.release();
	}
	
}
