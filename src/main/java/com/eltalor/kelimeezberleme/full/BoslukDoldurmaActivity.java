/*
 * Runs a fill-in-the-blank quiz over 100 questions. Each question shows
 * LevelActivity.spaceSentences at soruIndex and offers five word buttons, one of which carries
 * LevelActivity.words at the same index. controlAnswer scores the pick into the shared
 * LevelActivity.dogru and yanlis counters and locks the buttons until setNextPage loads the next
 * question. After the hundredth question setNextPage stores the totals through DatabaseHandler and
 * offers a dialog leading to the main menu or the level list.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class BoslukDoldurmaActivity extends Activity {
	
	TextView spaceSentences;
	int soruIndex = 0;
	ArrayList<Button> buttons;
	Button btn1, btn2, btn3, btn4, btn5;
	/**
	 * Position in buttons of the one holding the correct word; controlAnswer uses it to mark the
	 * right answer green after a wrong pick.
	 */
	int answerId;
    DatabaseHandler dh;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_bosluk_doldurma);
	    LevelActivity.resetScores();
	    initializeWidgets();
	    fillContents();
	  }
	  
	  private void updateLevelResults() {
	    	dh = new DatabaseHandler(getApplicationContext());
	    	dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem), Integer.toString(LevelActivity.dogru), 
	    			Integer.toString(LevelActivity.yanlis), Integer.toString(soruIndex), "yes", 4);
	    }
	  
	  private void initializeWidgets() {
		  spaceSentences = (TextView)findViewById(R.id.textView1);
		  buttons = new ArrayList<Button>();
		  btn1 = (Button)findViewById(R.id.btn1);
		  btn2 = (Button)findViewById(R.id.btn2);
		  btn3 = (Button)findViewById(R.id.btn3);
		  btn4 = (Button)findViewById(R.id.btn4);
		  btn5 = (Button)findViewById(R.id.btn5);
		  buttons.add(btn1);
		  buttons.add(btn2);
		  buttons.add(btn3);
		  buttons.add(btn4);
		  buttons.add(btn5);
		  
	  }
	  
	  private void fillContents() {
		  Random rnd = new Random();
		  spaceSentences.setText((soruIndex+1) + " - " + LevelActivity.spaceSentences.get(soruIndex));
		  int randomIt;
		  // Fills all five buttons with random entries from the first 100 words, drawing again
		  // whenever the draw equals the current question; draws may repeat one another. This
		  // needs words to hold at least 100 entries.
		  for (int x = 0; x < 5;) {
			  randomIt = rnd.nextInt(100);
			  if (isUsed(randomIt)) continue;
			  buttons.get(x).setText(LevelActivity.words.get(randomIt));
			  x++;
		  
		  }
		  // One of the five, chosen at random, is then overwritten with the correct word, e.g.
		  // answerId 2 puts words[soruIndex] on btn3.
		  answerId = rnd.nextInt(5);
		  buttons.get(answerId).setText(LevelActivity.words.get(soruIndex));
		  
	  }
	  
	  
	  /**
	   * Only the current question's index counts as used; earlier draws are not tracked.
	   */
	  private boolean isUsed(int index) {
		  if (index == soruIndex) return true;
		  return false;
	}

	public void setNextPage(View view) {
	    soruIndex++;
	    // soruIndex is 100 here, so updateLevel receives the level, both counters, question count
	    // 100, "yes" and 4.
	    if (soruIndex >= 100) {
	    	updateLevelResults();
	        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
	        builder.setMessage(MainActivity.tebrik_message + System.getProperty("line.separator") + System.getProperty("line.separator") + 
	            MainActivity.d_sayi + " :" + LevelActivity.dogru + System.getProperty("line.separator") +System.getProperty("line.separator") +
	            MainActivity.y_sayi + " :" + LevelActivity.yanlis + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator")  + MainActivity.change_level)
	            .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                  goPage(MainActivity.class);
	                }
	            })
	            .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                  goPage(LevelActivity.class);
	                }
	            });
	        AlertDialog alertDialog = builder.create();
	        alertDialog.show();
	      
	    } else {
	        // Moving on is allowed without answering, in which case neither counter changes;
	        // buttons are refilled first, then re-enabled and repainted white.
	        fillContents();
	        for (Button button : buttons) {
	            button.setEnabled(true);
	            button.setBackgroundResource(R.drawable.button_white);
	        }
	    }
	}
	
	public void hesapla(View view) {
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    alertDialogBuilder.setMessage(LevelActivity.messageString())
	            .setCancelable(true);
	    AlertDialog alertDialog = alertDialogBuilder.create();  
	    // show it
	    alertDialog.show();
	}
	  
	public void goPage(Class page) {
	    Intent intent = new Intent(this, page);
	    startActivity(intent);
	    finish();
	}
	  
	public void controlAnswer(View view) {
	    Button btn = (Button)view;
	    String value = btn.getText().toString();
	    String expectedValue = LevelActivity.words.get(soruIndex);
	    // Matching is by button text, so a distractor whose text equals the expected word also
	    // counts as correct.
	    if (value.equals(expectedValue)) {
	    	LevelActivity.dogru++;
	    	btn.setBackgroundResource(R.drawable.button_white_green);
	        
	    }
	    else {
	         LevelActivity.yanlis++;
	         buttons.get(answerId).setBackgroundResource(R.drawable.button_white_green);
	         btn.setBackgroundResource(R.drawable.button_white_red);

	    }
	    for (Button button : buttons) {    	
	    	button.setEnabled(false);
	    }
	     
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(),
				LevelActivity.class);
		startActivity(intent);
		finish();
	}

}
