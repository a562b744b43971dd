/*
 * Start-up screen: creates the BackgroundMusic manager, reads the saved sound setting and whether
 * the database has already been loaded, then hands control to a SplashTask run in the background.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixtelin.database.DatabaseHelper;

public class MainActivity extends Activity{
	SharedPreferences soundPrefs,updatePrefs;
	SharedPreferences.Editor prefsEditor;
	String loadStatus="";
	
	BackgroundMusic soundManager;
	boolean soundOn;
	
	DatabaseHelper database;
	boolean needsUpdate=false;
	
	/**
	 * Back is ignored so the splash cannot be left while the task runs.
	 */
	@Override
	public void onBackPressed() 
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main2);
		
		soundManager=new BackgroundMusic(this);
		
		soundPrefs=getSharedPreferences("dadagiri_sound",MODE_PRIVATE);
		// The sound setting defaults to on when it has never been saved.
		soundOn=soundPrefs.getBoolean("soundStatus", true);
		
		updatePrefs=getSharedPreferences("database_update_dadagiri_cricket",MODE_PRIVATE);
		loadStatus=updatePrefs.getString("load", "no");
		// The database is marked as needing an update only while the "load" flag is still "no",
		// which is also its default on first run.
		if(loadStatus.equals("no"))
			needsUpdate=true;
		else
			needsUpdate=false;
		
		// start asynchronous task
		SplashTask splashTask=new SplashTask(this);
		splashTask.execute();
	}
}
