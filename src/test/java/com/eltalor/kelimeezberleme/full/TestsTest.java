/*
 * Robolectric tests for the grammar tests and the yearly exams. open picks a row in the
 * TestKonularActivity list to start a TestActivity. choice finds the right or a wrong option from
 * the current answer letter. The tests then step through the questions until the alert starting
 * with tebrik_message appears. They read TestActivity's fields and the static LevelActivity
 * counters directly.
 */
package com.eltalor.kelimeezberleme.full;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The grammar tests and yearly exams, from the main menu's test button. */
public class TestsTest extends AppTest {

	/**
	 * The row position picks the topic; row 19 is expected to open a yearly exam.
	 */
	static TestActivity open(int position) {
		TestKonularActivity list = next(ScreensTest.clicked(startMain(), "Testler"), TestKonularActivity.class);
		clickRow(list, R.id.listView1, position);
		return next(list, TestActivity.class);
	}

	static TextView choice(TestActivity test, boolean right) {
		// Maps the answer letter to its option index, so "C" gives 2. A letter outside "ABCDE"
		// gives -1, which the assertion rejects.
		int answer = "ABCDE".indexOf(test.answers.get(test.soruIndex));
		assertTrue(answer >= 0);
		// The wrong option is the next one, wrapped modulo 4, so it never equals the answer. For
		// example, index 3 gives 0 and index 4 gives 1.
		return test.choises.get(right ? answer : (answer + 1) % 4);
	}

	@Test
	public void topicTestMarksAnswersAndEndsAfterTwenty() {
		TestActivity test = open(0);
		assertEquals(20, test.questions.size());
		TextView right = choice(test, true);
		right.performClick();
		// A right choice turns green and counts one dogru.
		assertEquals(Color.GREEN, right.getCurrentTextColor());
		assertEquals(1, LevelActivity.dogru);
		click(test, "Sonraki soru");
		TextView wrong = choice(test, false);
		wrong.performClick();
		assertEquals(Color.RED, wrong.getCurrentTextColor());
		// After a wrong choice, the wrong option turns red and the right one is shown green as
		// well.
		assertEquals(Color.GREEN, choice(test, true).getCurrentTextColor());
		assertEquals(1, LevelActivity.yanlis);
		// With the one click above, these 18 clicks reach question 20 without any dialog. The 20th
		// "Sonraki soru" then ends the test.
		for (int i = 1; i < 19; i++)
			click(test, "Sonraki soru");
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(((TextView) test.findViewById(R.id.textView1)).getText().toString().startsWith("20 . "));
		click(test, "Sonraki soru");
		assertTrue(alertMessage().startsWith(MainActivity.tebrik_message));
	}

	@Test
	public void yearlyExamGoesOnToEighty() {
		TestActivity test = open(19);
		assertEquals("2007sonbahar", test.konu);
		// 79 clicks move the exam from question 1 to question 80. Each right option's text must be
		// longer than 3 characters.
		for (int i = 0; i < 79; i++) {
			assertTrue(choice(test, true).getText().length() > 3);
			click(test, "Sonraki soru");
		}
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(((TextView) test.findViewById(R.id.textView1)).getText().toString().startsWith("80 . "));
		click(test, "Sonraki soru");
		assertTrue(alertMessage().startsWith(MainActivity.tebrik_message));
	}
}
