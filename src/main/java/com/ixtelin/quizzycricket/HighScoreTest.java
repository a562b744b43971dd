/*
 * Shows the saved Test-format scores for two innings, each as text plus a flag image and a text
 * color chosen by one shared index. onCreate reads two strings from the "cricket_score"
 * preferences and splits each at '_' into the display text and the flag index, then fills that
 * innings' views. Back returns to HighScoreOptions with the sound flag. onPause and onResume pause
 * and restart the shared BackgroundMusic.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HighScoreTest extends Activity {
	SharedPreferences scorePrefs;

	Typeface typeface;
	
	ImageView imageInnings1,imageInnings2;
	TextView textInnings1,textInnings2;
	
	/**
	 * Parallel to flagColors: both arrays hold 17 entries and are read with the same flagIndex, so
	 * a country added to one must go in the other at the same position.
	 */
	int[] flagIds = {R.drawable.flag_afg, R.drawable.flag_austr, R.drawable.flag_bang,R.drawable.flag_canada,
			        R.drawable.flag_england,R.drawable.flag_india,R.drawable.flag_ireland,R.drawable.flag_kenya,
			        R.drawable.flag_neth,R.drawable.flag_newzealand, R.drawable.flag_pak, R.drawable.flag_scot,
			        R.drawable.flag_south_africa, R.drawable.flag_srilanka, R.drawable.flag_usa, R.drawable.flag_west_indies, R.drawable.flag_zimba};
	String[] flagColors={"#00CC99","#00CC99","#FFFFFF","#000000","#000000","#B82500","#000000","#0099CC","#000000","#009933","#CF2900","#000000",
			             "#CF2900","#FFFFFF","#0099CC","#00FF00","#FFFFFF" };
	
	/**
	 * scoreText, flagIndex and separatorSeen are scratch state shared by both innings parses, so
	 * each parse must reset them before it starts.
	 */
	String scoreText;
	int flagIndex;
	boolean separatorSeen;
	
	/**
	 * pausedByUs records that onPause stopped the music, so onResume restarts only music this
	 * screen paused. musicPlaying is cleared before leaving, so the onPause that follows the
	 * screen change skips pauseMusic and the music keeps playing.
	 */
	boolean pausedByUs, musicPlaying, soundOn;
	
	@Override  
	public void onBackPressed() 
	{
	   Intent newIntent = new Intent(HighScoreTest.this,HighScoreOptions.class);
	   // The sound flag is passed on because each screen reads it again from its own intent
	   // extras.
	   newIntent.putExtra("soundStatus", soundOn);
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
		setContentView(R.layout.highscore_test_layout);
		imageInnings1 = (ImageView) findViewById(R.id.imgScore1);
	    imageInnings2 = (ImageView) findViewById(R.id.imgScore2);
        textInnings1= (TextView) findViewById(R.id.txtScore1); 
        textInnings2= (TextView) findViewById(R.id.txtScore2);
     
        typeface=Typeface.createFromAsset(getAssets(),"font/isocpeur.ttf");
        textInnings1.setTypeface(typeface,Typeface.BOLD);
        textInnings2.setTypeface(typeface,Typeface.BOLD);
        
		pausedByUs=false;
		musicPlaying=true;
        
        AdView adView=(AdView)this.findViewById(R.id.adView);
  		AdRequest adRequest=new AdRequest.Builder().build();
  		adView.loadAd(adRequest); 
  		
  		scorePrefs=getSharedPreferences("cricket_score",MODE_PRIVATE);
  		
  		Bundle dB=getIntent().getExtras();
  		// getExtras returns null when the intent has no extras, so every caller must put
  		// soundStatus or this line throws.
  		soundOn=dB.getBoolean("soundStatus"); 
  		
  		// A missing key yields the sentinel "-1/10_2", and the equals checks below treat that as
  		// no saved score.
  		String score1=scorePrefs.getString("test_1","-1/10_2");
	    String score2=scorePrefs.getString("test_2","-1/10_2");
	    
	  if(score1.equals("-1/10_2"))
	  {
		textInnings1.setText("Innings 1\n"+"0/0");
		// With no saved score, index 2 only picks the text color (the third entry of flagColors).
		// The flag image keeps whatever the layout sets.
		flagIndex=2;
	  }
	  else
	  {
		scoreText="";
		flagIndex=0;
		separatorSeen=false;
		// Characters before '_' become the display text, and digits after it build the flag index.
		// For "245/7_5", the text is "245/7" and the flag is 5. Subtracting '0' turns an ASCII
		// digit into its value. An index of 17 or more throws in setImageResource.
		for(int x=0;x<score1.length();x++)
		{
			if(score1.charAt(x)=='_')
			{
				separatorSeen=true;
				continue;
			}
			if(separatorSeen==false)
				scoreText=scoreText+score1.charAt(x);
			else
				flagIndex=(flagIndex*10)+(score1.charAt(x)-'0');	
		}
		textInnings1.setText("Innings 1\n"+scoreText);
		imageInnings1.setImageResource(flagIds[flagIndex]);
	  }
	  // Runs after both branches, so the color uses either the parsed index or the default 2.
	  textInnings1.setTextColor(Color.parseColor(flagColors[flagIndex]));
  		
	  if(score2.equals("-1/10_2"))
	  {
		textInnings2.setText("Innings 2\n"+"0/0");
		flagIndex=2;
	  }
	  else
	  {
		// Same parse as the first innings. The shared scratch fields still hold the first innings'
		// values here, which is why they are reset.
		scoreText="";
		flagIndex=0;
		separatorSeen=false;
		for(int x=0;x<score2.length();x++)
		{
			if(score2.charAt(x)=='_')
			{
				separatorSeen=true;
				continue;
			}
			if(separatorSeen==false)
				scoreText=scoreText+score2.charAt(x);
			else
				flagIndex=(flagIndex*10)+(score2.charAt(x)-'0');	
		}
		textInnings2.setText("Innings 2\n"+scoreText);
		imageInnings2.setImageResource(flagIds[flagIndex]);
	  }
	  textInnings2.setTextColor(Color.parseColor(flagColors[flagIndex]));
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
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
