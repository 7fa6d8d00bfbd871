/*
 * Runs a matching quiz over the shared LevelActivity.words and meanings lists, five pairs per page
 * for 100 entries. The five word buttons show entries soruIndex to soruIndex+4 in order, and the
 * same meanings go to the meaning buttons in shuffled order. The user taps a word
 * (setSelectedWord) and then a meaning (controlAnswer), which marks the pair right or wrong,
 * updates LevelActivity.dogru and yanlis, and records wrong meanings in mistakes. nextClicked
 * moves five entries on; at 100 it saves the level result through DatabaseHandler and shows the
 * score dialog. A text-to-speech engine reads the word buttons one after another.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class EslemeActivity extends Activity {

	// variables
	Button word1, word2, word3, word4, word5;
	Button mean1, mean2, mean3, mean4, mean5;
	ImageView img1, img2, img3, img4, img5;
	private Button selectedButton;

	TextView word;
	DatabaseHandler dh;
	TextToSpeech ttobj;
	ArrayList<Button> buttons;
	ArrayList<Button> means;
	/**
	 * meansRandom ends up as the same list object as means (see initializeWidgets), so both names
	 * always see one order.
	 */
	ArrayList<Button> meansRandom;
	ArrayList<ImageView> images;

	/**
	 * Indexes into LevelActivity.meanings of meanings picked wrongly, listed by mistakes().
	 */
	ArrayList<Integer> mistakes;

	/**
	 * soruIndex is the first entry on the current page and steps by 5; voiceBtn is the word button
	 * voice() reads next, cycling 0 to 4.
	 */
	private int soruIndex = 0, voiceBtn = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esleme);
		ttobj = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						// The UK English locale is set only if the engine started without error.
						if (status != TextToSpeech.ERROR) {
							ttobj.setLanguage(Locale.UK);
						}
					}
				});
		LevelActivity.resetScores();

		// Initialize widgets
		initializeWidgets();

		// load words to buttons;
		setButtonsContent();
	}

	/*
	 * Tamamlandı bilgisini DB ye yazalım.
	 */
	private void updateLevelResults() {
		// Stores the selected level with its right and wrong totals and the number of entries
		// covered, all passed as strings.
		dh = new DatabaseHandler(getApplicationContext());
		// update level results
		dh.updateLevel(Integer.toString(LevelActivity.mSelectedItem),
				Integer.toString(LevelActivity.dogru),
				Integer.toString(LevelActivity.yanlis),
				Integer.toString(soruIndex), "yes", 1);
	}
	/*
	 * this method set words to buttons
	 */
	private void setButtonsContent() {
		// buttonları karıştırıyoruz
		Collections.shuffle(meansRandom);
		// Shuffling meansRandom also reorders means, as they are one list; afterwards position i
		// in both holds the button showing meaning soruIndex + i, matching word button i, which is
		// what controlAnswer compares against. The shared lists must hold at least soruIndex + 5
		// entries.
		for (int i = 0; i < 5; i++) {
			buttons.get(i).setText(LevelActivity.words.get(soruIndex + i));
			meansRandom.get(i).setText(LevelActivity.meanings.get(soruIndex + i));

			// tekrar renkleri default yapıyoruz
			buttons.get(i).setBackgroundResource(R.drawable.button_white);
			means.get(i).setBackgroundResource(R.drawable.button_white);

			// hide result images
			images.get(i).setVisibility(View.INVISIBLE);
			images.get(i).setEnabled(true);
			// Word buttons disabled after answers on the previous page are turned back on.
			buttons.get(i).setEnabled(true);
		}
		// Shows the last entry number of the page, e.g. soruIndex 10 gives "15 / 100".
		word.setText(Integer.toString(soruIndex + 5) + " / 100");
	}

	/*
	 * Bu method butonlarla game activity widgetlarne referans verir
	 */
	private void initializeWidgets() {
		word1 = (Button) findViewById(R.id.button1);
		word2 = (Button) findViewById(R.id.button2);
		word3 = (Button) findViewById(R.id.button3);
		word4 = (Button) findViewById(R.id.button4);
		word5 = (Button) findViewById(R.id.button5);
		mean1 = (Button) findViewById(R.id.mean1);
		mean2 = (Button) findViewById(R.id.mean2);
		mean3 = (Button) findViewById(R.id.mean3);
		mean4 = (Button) findViewById(R.id.mean4);
		mean5 = (Button) findViewById(R.id.mean5);

		img1 = (ImageView) findViewById(R.id.imageView1);
		img2 = (ImageView) findViewById(R.id.imageView2);
		img3 = (ImageView) findViewById(R.id.imageView3);
		img4 = (ImageView) findViewById(R.id.imageView4);
		img5 = (ImageView) findViewById(R.id.imageView5);

		word = (TextView) findViewById(R.id.textView11);

		// put them to arrays.
		buttons = new ArrayList<Button>();
		means = new ArrayList<Button>();
		meansRandom = new ArrayList<Button>();
		images = new ArrayList<ImageView>();
		mistakes = new ArrayList<Integer>();

		buttons.add(word1);
		buttons.add(word2);
		buttons.add(word3);
		buttons.add(word4);
		buttons.add(word5);
		means.add(mean1);
		means.add(mean2);
		means.add(mean3);
		means.add(mean4);
		means.add(mean5);
		images.add(img1);
		images.add(img2);
		images.add(img3);
		images.add(img4);
		images.add(img5);
		// This replaces the empty list made above with means itself rather than a copy, so the two
		// names share one order.
		meansRandom = means;
	}

	public void setSelectedWord(View view) {
		// reset the previously selected button
		if (selectedButton != null) {
			selectedButton.setBackgroundResource(R.drawable.button_white);
		}
		// Only one word is selected at a time; controlAnswer reads this field and then clears it.
		selectedButton = (Button) view;
		selectedButton.setBackgroundResource(R.drawable.button_white_green);
	}

	/*
	 * this method helps to show next words
	 */
	public void nextClicked(View view) {

		soruIndex += 5;
		// After the twentieth page soruIndex reaches 100 and the quiz ends; e.g. pressing next on
		// the page at 95 saves results and shows the score dialog instead of loading entries 100
		// to 104.
		if (soruIndex >= 100) {
			// Veritabanını güncelle
			updateLevelResults();

			final Dialog settingsDialog = new Dialog(view.getContext());
			settingsDialog.getWindow().requestFeature(
					Window.FEATURE_NO_TITLE);
			settingsDialog.setContentView(getLayoutInflater().inflate(
					R.layout.custom, null));
			TextView t = (TextView) settingsDialog.findViewById(R.id.scores);
			t.setText(System.getProperty("line.separator")
					+ System.getProperty("line.separator") + MainActivity.d_sayi
					+ " : " + LevelActivity.dogru
					+ System.getProperty("line.separator")
					+ System.getProperty("line.separator") + MainActivity.y_sayi
					+ " : " + LevelActivity.yanlis
					+ System.getProperty("line.separator"));
			settingsDialog.show();
		} else {
			setButtonsContent();
		}
	}

	/*
	 * this method makes text to speech from English to Speech
	 */
	public void voice(View view) {
		for (Button b : buttons) {
			b.setTextColor(Color.BLACK);
		}
		// Each press highlights and speaks the next word button in order, so five presses cover
		// the page once.
		buttons.get(voiceBtn).setTextColor(Color.RED);
		try {
			ttobj.speak(buttons.get(voiceBtn).getText().toString(),
					TextToSpeech.QUEUE_FLUSH, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), MainActivity.tts_alert,
					Toast.LENGTH_LONG).show();
		}

		// Wraps back to the first button after the fifth: voiceBtn goes from 4 to 5 and is reset
		// to 0.
		voiceBtn++;
		if (voiceBtn == 5) {
			voiceBtn = 0;
		}

	}

	/*
	 * this method repeat process
	 */
	public void repeat(View view) {
		Intent intent = new Intent(getApplicationContext(), EslemeActivity.class);
		startActivity(intent);
		finish();
	}

	/*
	 * start level selection activity
	 */
	public void changelevel(View view) {
		Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
		startActivity(intent);
		finish();
	}

	/*
	 * this method shows yanlışların
	 */
	public void mistakes(View view) {
		AlertDialog.Builder ad = new AlertDialog.Builder(view.getContext());
		String s = "";
		// Each recorded index adds one "word - meaning" line; an index recorded twice is listed
		// twice.
		for (Integer i : mistakes) {
			s += LevelActivity.words.get(i) + " - "
					+ LevelActivity.meanings.get(i)
					+ System.getProperty("line.separator");
		}
		ad.setMessage(s).setPositiveButton(MainActivity.tamam,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		final AlertDialog md = ad.create();
		// The dialog is always built but shown only when there is at least one mistake.
		if (mistakes.size() > 0) {
			md.show();
		}
	}

	/*
	 * this method starts the next level
	 */
	public void nextlevel(View view) {
		// Moves on only while a next level exists below ucretsizSeviye - ucretli; otherwise the
		// user goes back to level selection.
		if (LevelActivity.mSelectedItem < MainActivity.ucretsizSeviye
				- MainActivity.ucretli - 1) {
			// The next level's sheet is loaded into the shared LevelActivity lists before the
			// restart, because the new instance reads those lists when it sets up its buttons.
			LevelActivity.mSelectedItem = LevelActivity.mSelectedItem + 1;
			readWordsFromXls("words" + LevelActivity.mSelectedItem);
			Intent intent = new Intent(getApplicationContext(), EslemeActivity.class);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
			startActivity(intent);
			finish();
		}

	}

	/*
	 * this method shows hesap
	 */
	public void hesapla(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder.setMessage(LevelActivity.messageString())
				.setCancelable(true);

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show message
		alertDialog.show();
	}

	/*
	 * this method calculate correct answer and incorret answer
	 */
	public void controlAnswer(View view) {
		// A meaning tap with no word selected only shows a toast and changes no score.
		if (selectedButton == null) {
			Toast.makeText(getApplicationContext(), MainActivity.once_kelime,
					Toast.LENGTH_LONG).show();
		} else {
			Button btn = (Button) view;
			// i is the position of the selected word; the answer is right when the tapped
			// meaning's text equals the meaning shown at that same position.
			int i = getIdFromArray();
			if (btn.getText().toString().equals(means.get(i).getText().toString())) {
				images.get(i).setBackgroundResource(R.drawable.truebtn);
				LevelActivity.dogru++;
			} else {
				images.get(i).setBackgroundResource(R.drawable.falsebtn);
				LevelActivity.yanlis++;
				// Records the index of the tapped meaning, found by text search, not the index of
				// the selected word.
				mistakes.add(getWordsIndex(btn.getText().toString()));
			}
			btn.setBackgroundResource(R.drawable.button_white_red);

			images.get(i).setVisibility(View.VISIBLE);
			selectedButton.setBackgroundResource(R.drawable.button_white_dark);
			// Clearing the selection forces a new word tap before the next answer, and disabling
			// the word button keeps it from being paired again on this page.
			selectedButton = null;

			// Disable pressed button
			buttons.get(i).setEnabled(false);
		}
	}

	/*
	 * this method returns index of the means of selected btn
	 */
	private Integer getWordsIndex(String s) {
		int returnVal = 0;
		// Keeps the last index whose meaning equals s and returns 0 when none matches.
		for (int i = 0; i < LevelActivity.meanings.size(); i++) {
			if (s.equals(LevelActivity.meanings.get(i))) {
				returnVal = i;
			}
		}
		return returnVal;
	}

	/*
	 * this method returns index from array
	 */
	public int getIdFromArray() {
		int x = 0;
		// Returns the last of the five word positions whose test passes, or 0 when none does.
		for (int i = 0; i < 5; i++) {
			if (selectedButton.getText().toString() == buttons.get(i).getText()
					.toString()) {
				x = i;
			}
		}
		return x;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.esleme, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the text-to-speech engine created in onCreate.
		ttobj.shutdown();
		super.onDestroy();
	}

	/*
	 * reads the words from .xls format.
	 */
	private void readWordsFromXls(String name) {
		LevelActivity.words = new ArrayList<String>();
		LevelActivity.meanings = new ArrayList<String>();
		LevelActivity.sentences = new ArrayList<String>();
		LevelActivity.spaceSentences = new ArrayList<String>();
		try {

			// create workbok, instace of sheet and set the encoding to get
			// proper values
			WorkbookSettings ws = new WorkbookSettings();
			ws.setEncoding("8859-9");
			InputStream is = getApplicationContext().getAssets().open("words/" + name + ".xls");
			Workbook workbook = Workbook.getWorkbook(is, ws);
			Sheet sheet = workbook.getSheet(0);
			// Reads every row; column 0 becomes a word, 3 a sentence, 4 a spaced sentence, and the
			// column numbered MainActivity.langInteger a meaning, checked after 0, 3 and 4 so
			// those columns never count as meanings.
			for (int j = 0; j < sheet.getRows(); j++) {
				for (int i = 0; i < sheet.getColumns(); i++) {
					Cell cell = sheet.getCell(i, j);
					if (i == 0) {
						LevelActivity.words.add(cell.getContents());
					} else if (i == 3) {
						LevelActivity.sentences.add(cell.getContents());
					} else if (i == 4) {
						LevelActivity.spaceSentences.add(cell.getContents());
					} else if (i == MainActivity.langInteger) {
						LevelActivity.meanings.add(cell.getContents());
					}
				}
			}
			workbook.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}
	}

}
