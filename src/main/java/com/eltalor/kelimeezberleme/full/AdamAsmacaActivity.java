/*
 * Runs a hangman round for each entry of LevelActivity.words. onCreate builds an on-screen A–Z
 * keyboard, then setCurrentWord and prepareWord lay out one blank per character of the current
 * word. Each key press goes to controlAnswer, which reveals matching letters or advances the
 * gallows picture, then checks for a win (no blank left) or a loss (eighth miss) and locks the
 * keyboard in both cases. next resets the keyboard, picture and miss counter and loads the
 * following word, whose meaning sits in LevelActivity.meanings at the same soruIndex.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdamAsmacaActivity extends Activity {

	
	KeyboardView keyboardView;
	LinearLayout lny;
	LinearLayout row1, row2, row3;
	ImageView adam;
	TextView answer;
	ImageView resultimg;	
	/**
	 * Gallows pictures aa2–aa9, read at miss count minus one; its size also sets the miss limit
	 * checked in controlAnswer.
	 */
	ArrayList<Integer> drawables;
	ArrayList<Button> buttons;
	ArrayList<String> wordChars;
	ArrayList<TextView> textviews;
	int falseIndex = 0;
	int soruIndex = 0;
	String word;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adam_asmaca);

		initializeWidgets();

		setCurrentWord();
		prepareWord();
	}

	private void initializeWidgets() {
		lny = (LinearLayout) findViewById(R.id.lny);
		row1 = (LinearLayout) findViewById(R.id.row1);
		row2 = (LinearLayout) findViewById(R.id.row2);
		row3 = (LinearLayout) findViewById(R.id.row3);
		adam = (ImageView) findViewById(R.id.imageView1);
		adam.setBackgroundResource(R.drawable.aa1);
		drawables = new ArrayList<Integer>();
		drawables.add(R.drawable.aa2);
		drawables.add(R.drawable.aa3);
		drawables.add(R.drawable.aa4);
		drawables.add(R.drawable.aa5);
		drawables.add(R.drawable.aa6);
		drawables.add(R.drawable.aa7);
		drawables.add(R.drawable.aa8);
		drawables.add(R.drawable.aa9);
		answer = (TextView) findViewById(R.id.answer);
		resultimg = (ImageView) findViewById(R.id.resultimg);
		buttons = new ArrayList<Button>();
		Display mDisplay = getWindowManager().getDefaultDisplay();
		int width = mDisplay.getWidth();
		// Codes 65–90 are 'A'–'Z': 65–73 (A–I) fill row1, 74–82 (J–R) fill row2 and 83–90 (S–Z)
		// fill row3, each key a square one eleventh of the screen width.
		for (int i = 65; i <= 90; i++) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width / 11,width / 11);
			String harf = Character.toString((char) i);
			Button btn = new Button(getApplicationContext());
			btn.setLayoutParams(params);
			btn.setText(harf);
			btn.setTextColor(Color.BLACK);
			btn.setPadding(3, 3, 3, 3);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					controlAnswer(v);
				}

			});
			buttons.add(btn);
			if (i < 74) {
				row1.addView(btn);
			} else if (i < 83) {
				row2.addView(btn);
			} else {
				row3.addView(btn);
			}

		}

	}

	private void setCurrentWord() {
		word = LevelActivity.words.get(soruIndex);

	}

	private void prepareWord() {
		LinearLayout wordLayout = (LinearLayout) findViewById(R.id.wordlayout);
		wordLayout.removeAllViews();

		// wordChars and textviews are parallel, so index i holds the i-th character and the label
		// showing it, which lets controlAnswer reveal letters by position.
		char[] c_arr = word.toCharArray();
		wordChars = new ArrayList<String>();
		for (char c : c_arr) {
			wordChars.add(Character.toString(c));
		}
		textviews = new ArrayList<TextView>();
		for (int i = 0; i < wordChars.size(); i++) {
			TextView tv = new TextView(getApplicationContext());
			tv.setText("_");
			tv.setId(i);
			tv.setTextColor(Color.BLACK);
			tv.setPadding(3, 3, 3, 3);
			textviews.add(tv);
			wordLayout.addView(tv);
		}

	}

	public void next(View v) {
		falseIndex = 0;
		// After the last word the list starts over.
		soruIndex = (soruIndex + 1) % LevelActivity.words.size();
		for (Button btn : buttons) {
			btn.setTextColor(Color.BLACK);
			btn.setClickable(true);
		}
		adam.setBackgroundResource(R.drawable.aa1);
		answer.setVisibility(View.INVISIBLE);
		resultimg.setVisibility(View.INVISIBLE);
		setCurrentWord();
		prepareWord();
	}

	private void controlAnswer(View v) {
		Button btn = (Button) v;
		btn.setClickable(false);
		btn.setTextColor(Color.RED);
		// Keys show uppercase letters but matching is done in lower case; under a Turkish default
		// locale 'I' lowercases to dotless 'ı', which is mapped back to 'i' so it can match.
		String clicked = btn.getText().toString().toLowerCase();
		if (clicked.equals("ı")) {
			clicked = clicked.replace("ı", "i");
		}
		// A letter found in the word fills every position holding it, e.g. for "araba" pressing A
		// writes 'a' into labels 0, 2 and 4.
		if (word.contains(clicked)) {
			for (int i = 0; i < wordChars.size(); i++) {
				if (clicked.equals(wordChars.get(i))) {
					textviews.get(i).setText(clicked);				
				}
			}
		} else {
			// Misses one to seven show aa2 to aa8; the eighth miss is handled by the loss check
			// below, where killMan shows aa9.
			if (falseIndex < 7) {
				adam.setBackgroundResource(drawables.get(falseIndex));
			}
			falseIndex++;
		}
		boolean finito = true;
		for (TextView tw : textviews) {
			if (tw.getText().toString().contains("_"))
				finito = false;
		}
		if (finito) {
			resultimg.setBackgroundResource(R.drawable.truebtn);
			resultimg.setVisibility(View.VISIBLE);
			answer.setText(LevelActivity.meanings.get(soruIndex));
			answer.setVisibility(View.VISIBLE);
			rescueMan();
		}
		// With eight pictures this holds once falseIndex reaches 8, i.e. on the eighth miss, and
		// the word is shown with its meaning.
		if ((drawables.size()-1) == (falseIndex-1)) {
			resultimg.setBackgroundResource(R.drawable.falsebtn);
			resultimg.setVisibility(View.VISIBLE);
			answer.setText(LevelActivity.words.get(soruIndex) + " - "	+ LevelActivity.meanings.get(soruIndex));
			answer.setVisibility(View.VISIBLE);			
			killMan();
		}

	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * On a win only the keys are locked; the picture keeps its last miss state.
	 */
	private void rescueMan() {
		for (Button  button: buttons) {
			button.setClickable(false);
		}
		
	}
	
	private void killMan() {
		adam.setBackgroundResource(R.drawable.aa9);
		for (Button  button: buttons) {
			button.setClickable(false);
		}
		
	}
		
	
	
}
