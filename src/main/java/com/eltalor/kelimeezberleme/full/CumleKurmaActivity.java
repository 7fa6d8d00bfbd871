/*
 * Runs a sentence-building exercise over 100 sentences from LevelActivity.sentences. fillContents
 * shows the words of the current sentence in shuffled order on up to ten word buttons, with one
 * empty slot button per word. The player taps a word (setSelectedWord) and then a slot
 * (controlAnswer), which moves the text and disables both. Once as many slots are filled as the
 * sentence has words, finishControl compares slot order with the original order and updates
 * LevelActivity.dogru or yanlis. setNextPage clears the round state and loads the next sentence;
 * after the hundredth it saves the totals through DatabaseHandler and offers a navigation dialog.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class CumleKurmaActivity extends Activity {

	Button btn1, btn2, btn3, btn4, btn5, 
	btn6, btn7, btn8, btn9, btn10;
	ArrayList<Button> buttons;
	DatabaseHandler dh;
	/**
	 * Words of the current sentence in their original order; finishControl compares slot i with
	 * entry i.
	 */
	ArrayList<String> cumleninKelimeleri;
	TextView sentences;
	Button spc1, spc2, spc3, spc4, spc5, 
	spc6, spc7, spc8, spc9, spc10;
	ArrayList<Button> spaces;
	int soruIndex = 0;
	/**
	 * Number of slots filled in the current sentence; reaching the word count triggers
	 * finishControl.
	 */
	int eklenenIndex = 0;
	GridView gridView;
	ImageView resultImage;
	/**
	 * Word button waiting to be placed, or null when none is chosen; setSelectedWord and
	 * controlAnswer share it.
	 */
	Button selectedButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cumle_kurma);
		LevelActivity.resetScores();
		initializeWidgets();
		fillContents();
	}
	
	private void updateLevelResults() {
    	dh = new DatabaseHandler(getApplicationContext());
    	dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem), Integer.toString(LevelActivity.dogru), 
    			Integer.toString(LevelActivity.yanlis), Integer.toString(soruIndex), "yes", 3);
    }

	private void fillContents() {
		ArrayList<String> words = new ArrayList<String>();
		words = splitAndMixWordsInSentences(soruIndex);
		// All ten pairs are re-enabled and repainted white first, and pairs beyond the word count
		// are hidden with GONE, so a three-word sentence shows three word buttons and three slots.
		for (int i = 0; i < 10; i++) {
			buttons.get(i).setEnabled(true);
			spaces.get(i).setEnabled(true);			
			buttons.get(i).setBackgroundResource(R.drawable.button_white);
			spaces.get(i).setBackgroundResource(R.drawable.button_white);
			if (i < words.size()) {			
				buttons.get(i).setText(words.get(i));
				spaces.get(i).setText(" ..... ");
				buttons.get(i).setVisibility(View.VISIBLE);
				spaces.get(i).setVisibility(View.VISIBLE);
			} else {
				buttons.get(i).setVisibility(View.GONE);
				spaces.get(i).setVisibility(View.GONE);
			}
			
		}

	}

	private void initializeWidgets() {
		buttons = new ArrayList<Button>();
		spaces = new ArrayList<Button>();
		resultImage = (ImageView) findViewById(R.id.img);
		sentences = (TextView) findViewById(R.id.text);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn6 = (Button) findViewById(R.id.btn6);
		btn7 = (Button) findViewById(R.id.btn7);
		btn8 = (Button) findViewById(R.id.btn8);
		btn9 = (Button) findViewById(R.id.btn9);
		btn10 = (Button) findViewById(R.id.btn10);
		spc1 = (Button) findViewById(R.id.spc1);
		spc2 = (Button) findViewById(R.id.spc2);
		spc3 = (Button) findViewById(R.id.spc3);
		spc4 = (Button) findViewById(R.id.spc4);
		spc5 = (Button) findViewById(R.id.spc5);
		spc6 = (Button) findViewById(R.id.spc6);
		spc7 = (Button) findViewById(R.id.spc7);
		spc8 = (Button) findViewById(R.id.spc8);
		spc9 = (Button) findViewById(R.id.spc9);
		spc10 = (Button) findViewById(R.id.spc10);

		buttons.add(btn1);
		buttons.add(btn2);
		buttons.add(btn3);
		buttons.add(btn4);
		buttons.add(btn5);
		buttons.add(btn6);
		buttons.add(btn7);
		buttons.add(btn8);
		buttons.add(btn9);
		buttons.add(btn10);
		spaces.add(spc1);
		spaces.add(spc2);
		spaces.add(spc3);
		spaces.add(spc4);
		spaces.add(spc5);
		spaces.add(spc6);
		spaces.add(spc7);
		spaces.add(spc8);
		spaces.add(spc9);
		spaces.add(spc10);

	}

	
	private ArrayList<String> splitAndMixWordsInSentences(int guncelIndex) {
		cumleninKelimeleri = new ArrayList<String>();
		ArrayList<String> temp = new ArrayList<String>();		
		// Splits on single spaces, so punctuation stays attached to its word and two spaces in a
		// row yield an empty token. temp is shuffled, while cumleninKelimeleri keeps the order
		// used as the answer key.
		for (String token : LevelActivity.sentences.get(guncelIndex).split(" ")) {			
			cumleninKelimeleri.add(token);
			temp.add(token);
		}
		Collections.shuffle(temp);

		return temp;
	}

	public void controlAnswer(View v) {
		// A slot tapped with no word selected only shows a hint and changes nothing.
		if (selectedButton == null) {
			Toast.makeText(getApplicationContext(), R.string.once_kelime, Toast.LENGTH_LONG).show();
		} else {
			eklenenIndex++;
			Button tempBtn = (Button) v;
			tempBtn.setText(selectedButton.getText());
			selectedButton.setEnabled(false);
			selectedButton.setBackgroundResource(R.drawable.button_white_dark);
			selectedButton = null;
			tempBtn.setEnabled(false);
			tempBtn.setBackgroundResource(R.drawable.button_white_dark);
			if (cumleninKelimeleri.size() == eklenenIndex) {				
				finishControl();
			}
		}
	}

	private void finishControl() {
		boolean isItTrue = true;
		for (int i = 0; i < cumleninKelimeleri.size(); i++) {
			if (!spaces.get(i).getText().toString().equals(cumleninKelimeleri.get(i))) {
				isItTrue = false;
				break;
			} 
		}
		if (isItTrue) {
			LevelActivity.dogru++;
			resultImage.setBackgroundResource(R.drawable.truebtn);
		} else {
			LevelActivity.yanlis++;
			resultImage.setBackgroundResource(R.drawable.falsebtn);
			// On a wrong answer the correct sentence is written into the text view and revealed.
			sentences.setText(LevelActivity.sentences.get(soruIndex));
			sentences.setVisibility(View.VISIBLE);
		}
		resultImage.setVisibility(View.VISIBLE);		
	}

	public void hesapla(View view) {
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    alertDialogBuilder.setMessage(LevelActivity.messageString())
	            .setCancelable(true);
	    AlertDialog alertDialog = alertDialogBuilder.create();  
	    // show it
	    alertDialog.show();
		
	}
	
	public void setNextPage(View v) {
		soruIndex++;
		if (soruIndex >= 100) {
			// At 100 the totals are saved with soruIndex 100 as the question count and 3 as
			// updateLevel's last argument.
			updateLevelResults();
			AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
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
			// The result picture and correct sentence are hidden again, and the fill counter
			// restarts at zero before the next sentence is laid out.
			resultImage.setVisibility(View.GONE);
			sentences.setVisibility(View.GONE);
			eklenenIndex = 0;
			// A word chosen but not placed does not carry over to the next sentence.
			selectedButton = null;
			fillContents();
		}
	}
	
	public void goPage(Class page) {
	    Intent intent = new Intent(this, page);
	    startActivity(intent);
	    finish();
	}
	
	public void setSelectedWord(View v) {
		// Choosing another word repaints the previous choice white, so only one word is marked red
		// at a time.
		if (selectedButton != null) { 
			selectedButton.setBackgroundResource(R.drawable.button_white);
		}
		selectedButton = (Button)v;
		selectedButton.setBackgroundResource(R.drawable.button_white_red);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(),
				LevelActivity.class);
		startActivity(intent);
		finish();
	}
}
