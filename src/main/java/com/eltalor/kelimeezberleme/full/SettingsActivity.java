package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Language choice: saves "tr" or "xx", the two codes MainActivity keeps, and starts MainActivity
 * again so that it reads the new code.
 */
public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
	}

	public void turkish(View view) {
		saveLang("tr");
	}

	public void english(View view) {
		saveLang("xx");
	}

	private void saveLang(String lang) {
		new DatabaseHandler(getApplicationContext()).setLang(lang);
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}
}
