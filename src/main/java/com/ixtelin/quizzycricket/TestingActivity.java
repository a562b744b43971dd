/*
 * Checks the questions in table "level_5" and lists, one per line, the id of each row whose answer
 * matches none of its four options. All seven columns are read at once through
 * DatabaseHelper.getTableData into parallel lists indexed by row.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtelin.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TestingActivity extends Activity {
	DatabaseHelper database;
    ArrayList questions=new ArrayList(),optionsA=new ArrayList(),optionsB=new ArrayList(),optionsC=new ArrayList(),optionsD=new ArrayList();
    ArrayList setAnswers=new ArrayList(),codes=new ArrayList();
    
    TextView resultText;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testing_layout);
		resultText=(TextView) findViewById(R.id.txt);
		
		try
		{
		// getting instance of database file
		  database=new DatabaseHelper(this,"cricket_dadagiri.db",1);
		}catch(Exception e){ e.printStackTrace(); }
		
		try
		{
		  // get all needed data stored in data set
		  ArrayList columns=new ArrayList();
			
		  columns.add("question");
		  columns.add("option_a");
		  columns.add("option_b");
		  columns.add("option_c");
		  columns.add("option_d");
		  columns.add("answer");
		  columns.add("id");
		  
		  // The map's keys are the column names, and each value is a list with one entry per row.
		  HashMap structureMap=database.getTableData("level_5",columns,"id");
		  // A list is replaced only when it is non-empty, so an empty column keeps the empty list
		  // made at the field.
		  if(((ArrayList)structureMap.get("question")).size()>0) questions=(ArrayList)structureMap.get("question");
		  if(((ArrayList)structureMap.get("option_a")).size()>0) optionsA=(ArrayList)structureMap.get("option_a");
		  if(((ArrayList)structureMap.get("option_b")).size()>0) optionsB=(ArrayList)structureMap.get("option_b");
		  if(((ArrayList)structureMap.get("option_c")).size()>0) optionsC=(ArrayList)structureMap.get("option_c");
		  if(((ArrayList)structureMap.get("option_d")).size()>0) optionsD=(ArrayList)structureMap.get("option_d");
		  if(((ArrayList)structureMap.get("answer")).size()>0) setAnswers=(ArrayList)structureMap.get("answer");
		  if(((ArrayList)structureMap.get("id")).size()>0) codes=(ArrayList)structureMap.get("id");
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Error in retreiving data", Toast.LENGTH_LONG).show();
		}
		
		String question="",optionA="",optionB="",optionC="",optionD="", answer="",code="",displayText="";
		// Bounded by the id list alone. The other lists are read at the same index, so all columns
		// must have the same row count.
		for(int x=0;x<codes.size();x++)
		{
		  question=(String)questions.get(x);
		  optionA=(String)optionsA.get(x);
		  optionB=(String)optionsB.get(x);
		  optionC=(String)optionsC.get(x);
		  optionD=(String)optionsD.get(x);
		  answer=(String)setAnswers.get(x);
		  code=(String)codes.get(x);
		 
		  // Exact string comparison. For example, answer "Delhi" with options "delhi", "Mumbai",
		  // "Pune", "Goa" matches none, so that row's id is added.
		  if(!answer.equals(optionA)&&!answer.equals(optionB)&&!answer.equals(optionC)&&!answer.equals(optionD))
		  {
			  displayText=displayText+code+"\n";
		  }
		}
		resultText.setText(displayText);
	}
}
