/*
 * Tests for the two verb drills, each opened from the word menu with the shared counters set to 7
 * beforehand. answerRightAndGoOn and checkCountsAndEnd check the "Hesapla" score alert before and
 * after one right and one wrong answer. They then step through the remaining verbs to the closing
 * alert. form finds the button that shows, or does not show, the current verb.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two verb drills, from the word menu. */
public class VerbDrillsTest extends AppTest {

	/**
	 * Mirrors the Hesapla alert: label, " :", count, the JVM's line separator, then the second
	 * label and count.
	 */
	static final String COUNTS = "%s :%d" + System.getProperty("line.separator") + "%s :%d";

	static <T extends Activity> T drill(String label, Class<T> page) {
		// Presetting both counters to 7 means that a 0 in the first Hesapla alert proves the drill
		// reset them.
		LevelActivity.dogru = 7;
		LevelActivity.yanlis = 7;
		KelimeEzberle menu = next(ScreensTest.clicked(startMain(), "Kelime Ezberle"), KelimeEzberle.class);
		click(menu, label);
		return next(menu, page);
	}

	/** Checks that hesapla starts from zero, answers the shown verb right and goes on. */
	static void answerRightAndGoOn(Activity drill, String currentWord) {
		click(drill, "Hesapla");
		assertTrue(alertMessage().startsWith(String.format(COUNTS, MainActivity.d_sayi, 0, MainActivity.y_sayi, 0)));
		form(drill, currentWord, true).performClick();
		click(drill, "Sonraki");
	}

	static Button form(Activity drill, String currentWord, boolean right) {
		for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
			Button button = (Button) drill.findViewById(id);
			// "(v3)" is stripped before comparing, so a third-form button still matches the verb.
			// With right false, the first button whose text differs is returned.
			if (button.getText().toString().replace("(v3)", "").equals(currentWord) == right)
				return button;
		}
		// Reached when no button fits, which fails the test.
		throw new AssertionError("no such form of " + currentWord);
	}

	static void checkCountsAndEnd(Activity drill, int verbs) {
		click(drill, "Hesapla");
		assertTrue(alertMessage().startsWith(String.format(COUNTS, MainActivity.d_sayi, 1, MainActivity.y_sayi, 1)));
		// Opening Şıklandırma in between resets the shared counters for that game, yet the drill's
		// closing alert below must still report one right and one wrong.
		WordExercisesTest.play("Şıklandırma", TurToEngSiklandirma.class); // starts its own count meanwhile
		// Counting the Sonraki already clicked, verbs - 1 more steps go past the last verb, e.g. 1
		// + 84 for 85 verbs. The closing alert writes its counts as ": 1", unlike Hesapla's " :1".
		for (int i = 1; i < verbs; i++)
			click(drill, "Sonraki");
		assertTrue(alertMessage().contains(MainActivity.d_sayi + " : 1"));
		assertTrue(alertMessage().contains(MainActivity.y_sayi + " : 1"));
		assertTrue(alertMessage().endsWith(MainActivity.tebrik_tma));
	}

	@Test
	public void duzensizFiiller() {
		DuzensizFiillerActivity drill = drill("Düzensiz Fiiller", DuzensizFiillerActivity.class);
		assertEquals(85, drill.wordChoices1.size());
		answerRightAndGoOn(drill, drill.currentWord);
		form(drill, drill.currentWord, false).performClick();
		checkCountsAndEnd(drill, 85);
	}

	@Test
	public void duzenliFiiller() {
		DuzenliFiillerActivity drill = drill("Düzenli Fiiller", DuzenliFiillerActivity.class);
		assertEquals(154, drill.v1.size());
		answerRightAndGoOn(drill, drill.currentWord);
		form(drill, drill.currentWord, false).performClick();
		checkCountsAndEnd(drill, 154);
	}

	@Test
	public void duzenliFiillerAsksAndScoresTheThirdForm() {
		DuzenliFiillerActivity drill = drill("Düzenli Fiiller", DuzenliFiillerActivity.class);
		// Steps at most 153 times until the drill asks with randomValue 2; the assertion below
		// fails if that never happens.
		for (int i = 1; i < 154 && drill.randomValue != 2; i++)
			click(drill, "Sonraki");
		assertEquals(2, drill.randomValue);
		// For randomValue 2, btn3 is expected to hold the right answer, and dogru going from the
		// preset 7 to 1 shows the count restarted.
		drill.findViewById(R.id.btn3).performClick();
		assertEquals(1, LevelActivity.dogru);
	}
}
