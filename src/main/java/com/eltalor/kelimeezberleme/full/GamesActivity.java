package com.eltalor.kelimeezberleme.full;

import android.os.Bundle;

/**
 * The word games. Its buttons call KelimeEzberle's eslestirme and adamAsmaca, and Back returns to
 * MainActivity as there.
 */
public class GamesActivity extends KelimeEzberle {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_games);
	}
}
