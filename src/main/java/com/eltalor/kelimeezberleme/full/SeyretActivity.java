/*
 * Steps through the shared LevelActivity.words and meanings lists with one Handler: showWord
 * displays the entry at index and, unless it is the last, posts nextWord, which advances index and
 * calls showWord again.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Watches the chosen level: shows LevelActivity.words one at a time with its meaning, moving on
 * every MainActivity.seyretSpeed milliseconds and stopping at the last word.
 */
public class SeyretActivity extends Activity {

	TextView word, meaning;
	int index = 0;
	final Handler handler = new Handler();
	final Runnable nextWord = new Runnable() {
		public void run() {
			index++;
			showWord();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seyret);
		word = (TextView) findViewById(R.id.word);
		meaning = (TextView) findViewById(R.id.meaning);
		showWord();
	}

	private void showWord() {
		// Shows a 1-based counter: with 20 words, index 0 reads "1 / 20 - " followed by the word.
		word.setText((index + 1) + " / " + LevelActivity.words.size() + " - " + LevelActivity.words.get(index));
		meaning.setText(LevelActivity.meanings.get(index));
		if (index < LevelActivity.words.size() - 1)
			handler.postDelayed(nextWord, MainActivity.seyretSpeed);
	}

	@Override
	public void onBackPressed() {
		// Removing the pending nextWord breaks the chain, so no word is shown after leaving.
		handler.removeCallbacks(nextWord);
		Intent intent = new Intent(getApplicationContext(), LevelActivity.class);
		startActivity(intent);
		finish();
	}
}
