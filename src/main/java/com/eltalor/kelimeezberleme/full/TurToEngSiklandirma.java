/*
 * Runs a 100-question multiple-choice drill: each question shows the meaning at soruIndex from
 * LevelActivity.meanings and five buttons holding words from LevelActivity.words, exactly one of
 * them the word at that same index. fillContents sets up a question, controlAnswer scores a tap
 * through the shared LevelActivity.dogru and yanlis counters and locks the buttons, and
 * setNextPage either advances or, after the last question, saves the totals and offers a summary.
 * The fields hold per-question state (answerId, usedIndex) and per-run state (mistakes) that these
 * methods share.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class TurToEngSiklandirma extends Activity {
	TextView word;
	ArrayList<Button> buttons;
	Button btn1, btn2, btn3, btn4, btn5;
	RelativeLayout rlvy;
	/**
	 * Zero-based index of the current question; it is also the index of the correct word and
	 * meaning, and reaches 100 when the drill ends.
	 */
	int soruIndex=0;
	ImageButton voiceButton;
	ArrayList<String> randomWords;
	DatabaseHandler dh;
	ArrayList<Integer> usedIndex,mistakes;
	/**
	 * Position in buttons, from 0 to 4, that holds the correct word for the current question.
	 */
	int answerId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tur_to_eng_siklandirma);
		// The counters live on LevelActivity, so they are cleared before the first question is
		// scored.
		LevelActivity.resetScores();
		initializeWidgets();
		fillContents();
	}
	/**
	 * usedIndex is rebuilt for each question, so distractors are unique within one question only.
	 */
	private void fillContents() {
		Random rnd=new Random();
		word.setText((soruIndex+1)+" - "+ LevelActivity.meanings.get(soruIndex));
		usedIndex=new ArrayList<Integer>();
		randomWords=new ArrayList<String>();
		for (String wordString: LevelActivity.words) {
			randomWords.add(wordString);
		}
		Collections.shuffle(randomWords);
		
		// Draws distinct indices from 0 to 99, skipping soruIndex and repeats, until all five
		// buttons have a word, so LevelActivity.words must have at least 100 entries. Example:
		// with soruIndex 3, a draw of 3 is rejected, 17 fills button 0, and a later 17 is
		// rejected.
		int x=0;
		while(x<5)
		{
			int randomIt=rnd.nextInt(100);
			if(!isUsed(randomIt))
			{
				buttons.get(x).setText(LevelActivity.words.get(randomIt));
				usedIndex.add(randomIt);
				x++;
			}
		}
		// One distractor is then overwritten by the correct word, so exactly one button shows it.
		answerId=rnd.nextInt(5);
		buttons.get(answerId).setText(LevelActivity.words.get(soruIndex));
		
	}

	private void updateLevelResults() {
		dh=new DatabaseHandler(getApplicationContext());
		dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem), Integer.toString(LevelActivity.dogru), Integer.toString(LevelActivity.yanlis), Integer.toString(soruIndex), "yes", 2);
	}
	
	// True if the index is the current answer or was already shown as a choice.
	private boolean isUsed(int index) {
		boolean returnVal=false;
		if(index==soruIndex)
			return true;
		for(Integer id:usedIndex)
		{
			// id is unboxed because index is an int, so this compares values, not references.
			if(id==index)
			{
				returnVal=true;
			}
		}
		return returnVal;
	}
	private void initializeWidgets() {
		word=(TextView)findViewById(R.id.textView1);
		voiceButton=(ImageButton)findViewById(R.id.imageButton1);
		voiceButton.setVisibility(View.GONE);
		buttons=new ArrayList<Button>();
		mistakes=new ArrayList<Integer>();
		btn1=(Button)findViewById(R.id.btn1);
		btn2=(Button)findViewById(R.id.btn2);
		btn3=(Button)findViewById(R.id.btn3);
		btn4=(Button)findViewById(R.id.btn4);
		btn5=(Button)findViewById(R.id.btn5);
		buttons.add(btn1);
		buttons.add(btn2);
		buttons.add(btn3);
		buttons.add(btn4);
		buttons.add(btn5);
	}
	/**
	 * Scoring is by button text, not by answerId. On a miss the correct button is still turned
	 * green so the user sees the answer, and the question's index is stored for the mistakes list.
	 */
	public void controlAnswer(View view)
	{
		Button btn=(Button)view;
		if(btn.getText().toString().equals(LevelActivity.words.get(soruIndex)))
		{
			LevelActivity.dogru++;
			btn.setBackgroundResource(R.drawable.button_white_green);
		}
		else
		{
			LevelActivity.yanlis++;
			buttons.get(answerId).setBackgroundResource(R.drawable.button_white_green);
			btn.setBackgroundResource(R.drawable.button_white_red);
			mistakes.add(soruIndex);
		}
		// Disabling every button stops a second tap from scoring the same question again;
		// setNextPage re-enables them.
		for(Button button:buttons)
		{
			button.setEnabled(false);
		}
	}
	@Override
	public void onBackPressed() {
		goPage(LevelActivity.class);
		
	}
	public void setNextPage(View view)
	{
		soruIndex++;
		// Reached after the hundredth question, when soruIndex moves from 99 to 100.
		if(soruIndex>=100)
		{
			// Saving happens before the dialogs, so the stored totals do not depend on which
			// button the user picks.
			updateLevelResults();
			String mistakeText="";
			AlertDialog.Builder ad=new AlertDialog.Builder(view.getContext());
			// Each missed question adds one "word - meaning" line, in the order it was answered.
			Iterator<Integer> iterator=mistakes.iterator();
			while(iterator.hasNext())
			{
				Integer id=iterator.next();
				mistakeText+=LevelActivity.words.get(id)+" - "+LevelActivity.meanings.get(id) +System.getProperty("line.separator");
			}
			ad.setMessage(mistakeText).setPositiveButton(MainActivity.tamam,new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
			// Built ahead and held final so the summary's neutral button can show it from its
			// listener.
			final AlertDialog mistakesDialog= ad.create();
			AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
			builder1.setMessage(MainActivity.tebrik_message + System.getProperty("line.separator") + System.getProperty("line.separator")+ MainActivity.d_sayi +" : "+ LevelActivity.dogru+System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.y_sayi + " : " + LevelActivity.yanlis + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.change_level)
			       .setPositiveButton(MainActivity.repeat, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   // Starting a fresh instance runs onCreate again, which resets the
			        	   // scores and starts at question 1.
			        	   Intent intent = new Intent(getApplicationContext(),TurToEngSiklandirma.class);
	  						startActivity(intent);
	  						finish();
			           }
			       }).setNeutralButton(MainActivity.show_mistakes, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   mistakesDialog.show();
			           }
			       })
			       .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   goPage(LevelActivity.class);
			           }
			       });
			AlertDialog alertDialog = builder1.create();
			alertDialog.show();
			return;
		}
		// Otherwise the next question is drawn, and the buttons that controlAnswer disabled and
		// recoloured are restored.
		fillContents();
		for(Button button:buttons)
		{
			button.setEnabled(true);
			button.setBackgroundResource(R.drawable.button_white);
		}
			
	}
	/**
	 * Used for back navigation and for dialog choices; finishing this activity keeps it off the
	 * back stack.
	 */
	public void goPage(@SuppressWarnings("rawtypes") Class page)
	{
		Intent intent = new Intent(TurToEngSiklandirma.this, page);
		startActivity(intent);
		finish();
	}
	public void hesapla(View view)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

	    
	    alertDialogBuilder
		.setMessage(LevelActivity.messageString())
		.setCancelable(true);

	    AlertDialog alertDialog = alertDialogBuilder.create();
	    alertDialog.show();
	}
	public void addAdvert() {
		rlvy = (RelativeLayout) findViewById(R.id.rlvy);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		rlvy.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
