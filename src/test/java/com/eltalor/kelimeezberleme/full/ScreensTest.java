/*
 * Robolectric tests that walk from the main screen into settings, the games list, a Seyret level
 * and the frequently used words, checking what each screen shows. Each test starts with startMain
 * and moves on by clicking labelled buttons. It then passes the activity that was clicked to next,
 * together with the class expected to open. Many assertions read static fields that the screens
 * set, such as KelimeEzberle.currentPage and LevelActivity.words. The clicked and level helpers
 * here are reused by the other test classes of this package.
 */
package com.eltalor.kelimeezberleme.full;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings, games, watching a level and the frequently used words. */
public class ScreensTest extends AppTest {

	@Test
	public void settingsSwitchesTheLanguage() {
		// Wrapping click in clicked lets next be handed the main activity, which is the one that
		// starts the settings screen.
		SettingsActivity settings = next(clicked(startMain(), "Ayarlar"), SettingsActivity.class);
		click(settings, "English");
		MainActivity main = next(settings, MainActivity.class);
		// The English choice is checked through the value MainActivity.deviceLocale takes and
		// through the hidden konuan view. The Türkçe choice below brings fikrabtn back.
		assertEquals("xx", MainActivity.deviceLocale);
		assertEquals(View.GONE, main.findViewById(R.id.konuan).getVisibility());
		settings = next(clicked(main, "Ayarlar"), SettingsActivity.class);
		click(settings, "Türkçe");
		main = next(settings, MainActivity.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.fikrabtn).getVisibility());
		settings = next(clicked(main, "Ayarlar"), SettingsActivity.class);
		// Leaving settings with back still returns to MainActivity, and the language chosen last
		// stays stored.
		settings.onBackPressed();
		next(settings, MainActivity.class);
		assertEquals("tr", new DatabaseHandler(main).getLang());
	}

	@Test
	public void gamesOpenTheLevelListOfEachGame() {
		GamesActivity games = next(clicked(startMain(), "Oyunlar"), GamesActivity.class);
		click(games, "Eşleştirme");
		next(games, LevelActivity.class);
		// The game button records its choice in the static currentPage before the level list
		// opens: 1 for Eşleştirme, 10 for Adam Asmaca.
		assertEquals(1, KelimeEzberle.currentPage);
		// Main is started afresh for the second game rather than navigated back to.
		games = next(clicked(startMain(), "Oyunlar"), GamesActivity.class);
		click(games, "Adam Asmaca");
		next(games, LevelActivity.class);
		assertEquals(10, KelimeEzberle.currentPage);
	}

	@Test
	public void seyretShowsTheNextWordAfterSetretSpeed() {
		// The first row opens Seyret on the level's words, which LevelActivity keeps in its static
		// words and meanings lists.
		LevelActivity levels = level("Seyret");
		clickRow(levels, R.id.listView, 0);
		SeyretActivity seyret = next(levels, SeyretActivity.class);
		TextView word = (TextView) seyret.findViewById(R.id.word);
		TextView meaning = (TextView) seyret.findViewById(R.id.meaning);
		// The label reads "position / 100 - word", so this level is expected to hold 100 words.
		assertEquals("1 / 100 - " + LevelActivity.words.get(0), word.getText().toString());
		assertEquals(LevelActivity.meanings.get(0), meaning.getText().toString());
		// Moving the clock on by one seyretSpeed shows the next word.
		idleFor(MainActivity.seyretSpeed);
		assertEquals("2 / 100 - " + LevelActivity.words.get(1), word.getText().toString());
		assertEquals(LevelActivity.meanings.get(1), meaning.getText().toString());
		// Running 200 intervals is far more than the 98 steps left, so the label must stop at word
		// 100 rather than wrap or fail.
		idleFor(200 * MainActivity.seyretSpeed);
		assertEquals("stops at the last word", "100 / 100 - " + LevelActivity.words.get(99), word.getText().toString());
		seyret.onBackPressed();
		next(seyret, LevelActivity.class);
	}

	@Test
	public void frequentWordsListTheSheetsRows() {
		KelimeEzberle menu = next(clicked(startMain(), "Kelime Ezberle"), KelimeEzberle.class);
		click(menu, "Sık Kullanılanlar");
		SikKullanilanlarActivity words = next(menu, SikKullanilanlarActivity.class);
		ListView list = (ListView) words.findViewById(R.id.listView);
		// The list holds 50 rows, each "word - meaning", from "the" through to one starting
		// "when".
		assertEquals(50, list.getAdapter().getCount());
		assertEquals("the - belirli tanımlık (bu, şu)", list.getAdapter().getItem(0));
		assertTrue(list.getAdapter().getItem(49).toString().startsWith("when - "));
		words.onBackPressed();
		next(words, KelimeEzberle.class);
	}

	/**
	 * Returns the same activity so that the call can be nested inside next, which checks what that
	 * activity started.
	 */
	static MainActivity clicked(MainActivity main, String label) {
		click(main, label);
		return main;
	}

	/** The level list, reached from the word menu's button. */
	static LevelActivity level(String exercise) {
		// Starts from a fresh main each time, goes through the Kelime Ezberle menu and presses the
		// given exercise's button.
		KelimeEzberle menu = next(clicked(startMain(), "Kelime Ezberle"), KelimeEzberle.class);
		click(menu, exercise);
		return next(menu, LevelActivity.class);
	}
}
