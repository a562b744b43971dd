/*
 * Steps through a fixed list of 17 game instructions, one at a time, with a swipe-out then
 * swipe-in animation. The click listener on the next button is given this activity. When the
 * swipe-out ends, onAnimationEnd swaps in the next text, wraps to the start after the last one and
 * starts the swipe-in. When the swipe-in ends, it sets animationFinished again. Back returns to
 * OptionActivity only while no animation is running, and onPause/onResume pause and restart the
 * shared background music.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class InstructionActivity extends Activity implements Animation.AnimationListener{
	
	MediaPlayer player;
	
	Animation swipeOutAnimation;
	Animation swipeInAnimation;
	
	LinearLayout nextButton;
	
	TextView instructionText,nextText; 
    Typeface typeface;
    
    /**
     * Raw list of instruction strings. Reads cast each item to CharSequence for setText.
     */
    ArrayList instructions;
    /**
     * Index of the instruction to show next, not the one on screen.
     */
    int instructionIndex;
    
    /**
     * animationFinished is true while no swipe is in progress. Back is ignored while it is false.
     */
    boolean soundOn, pausedByUs,musicPlaying,animationFinished;
    
    @Override
	public void onBackPressed() 
	{  
    	if(animationFinished)
    	{
    	// Cleared first so a second back press during the screen change does nothing.
    	animationFinished=false;
    	Intent newIntent = new Intent(this,OptionActivity.class);
		newIntent.putExtra("soundStatus", soundOn);
		// startable false tells OptionActivity not to start the music in onResume, because the
		// music was not paused on the way out.
		newIntent.putExtra("startable", false);
		// Clearing musicPlaying makes the onPause caused by leaving skip pauseMusic, so the music
		// carries on into the next screen.
		musicPlaying=false;
		startActivity(newIntent);
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
		finish();
    	}
	} 
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_instruction);
		
        nextButton = (LinearLayout) findViewById(R.id.linearNext);        
        instructionText = (TextView) findViewById(R.id.txtInstruction);
        nextText=(TextView) findViewById(R.id.txtNext);
       
        typeface=Typeface.createFromAsset(getAssets(),"font/isocpeur.ttf");
        instructionText.setTypeface(typeface);
        nextText.setTypeface(typeface, Typeface.BOLD);
        
        instructions=new ArrayList();
        pausedByUs=false;
		musicPlaying=true;
		
        swipeOutAnimation=AnimationUtils.loadAnimation(this,R.anim.swipe_to_left);
        swipeInAnimation=AnimationUtils.loadAnimation(this,R.anim.swipe_from_right);
        
        swipeOutAnimation.setAnimationListener(this);     
        swipeInAnimation.setAnimationListener(this);
        
        AdView adView=(AdView)this.findViewById(R.id.adView);
 		AdRequest adRequest=new AdRequest.Builder().build();
 		
 		adView.loadAd(adRequest); 
 		
		instructions.add("This is an interesting Game Show");
		instructions.add("The game can be played in all cricket formats: T20, ODI and Test");
		instructions.add("Sound can be controlled in sound option");
		instructions.add("Here each over consists of only ball");
		instructions.add("Player has to choose run before playing a ball");
		instructions.add("Complexity of question depends on runs choosen");
		instructions.add("Each wrong answer will result in a wicket");
		instructions.add("Answer should be given within 30 seconds");
		instructions.add("Over time will result in a wicket");
		instructions.add("Player can make a ball dot by pressing dot option");
		instructions.add("Game will be over if 10 wickets are gone before ending all overs");
		instructions.add("In T20 maximum 20 overs can be played");
		instructions.add("In ODI maximum 50 overs can be played");
		instructions.add("In Test maximum 2 innings can be played within fixed time period");
		instructions.add("Scores all over the world can be viewed through Leaderboards");
		instructions.add("Achievements will be provided depending on performances");
		instructions.add("Enjoy the game");
		
    	// The first instruction is shown at once, so the index starts at 1.
    	instructionText.setText((CharSequence) instructions.get(0));
    	instructionIndex=1;

        Bundle dB = getIntent().getExtras();
        soundOn=dB.getBoolean("soundStatus");
        animationFinished=true;
       
        // set click listeners
        nextButton.setOnClickListener(new InstructionClickListener(this));
    }
    @Override
    public void onAnimationStart(Animation anim) {}
	
    @Override
	public void onAnimationRepeat(Animation anim) {}
	
    @Override
	public void onAnimationEnd(Animation anim) 
	{
		// Trace with 17 items: after item 16 is shown the index becomes 17, which equals size, so
		// the label reads "From Beginning" and the index resets to 0. On the next swipe, item 0 is
		// shown, the index becomes 1 and the label returns to "Next".
		if (anim==swipeOutAnimation)
		{
			instructionText.setText((CharSequence) instructions.get(instructionIndex));
			instructionIndex++;
			if(instructionIndex==instructions.size())
			{
				nextText.setText("From Beginning");
				instructionIndex=0;
			}
			else if(instructionIndex==1)
				nextText.setText("Next");
			// The swipe-in is started here, so it always follows a swipe-out. The text changes
			// while the view is off screen.
			instructionText.startAnimation(swipeInAnimation);
		}
		else
		{
			// Only the swipe-in reaches this branch, so the full two-step animation has ended.
			animationFinished=true;
		}
	}
    
    @Override
    protected void onPause() 
	{
		super.onPause();
		// Pauses only if music is marked playing and sound is on. pausedByUs makes onResume
		// restart only music that this screen paused.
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
