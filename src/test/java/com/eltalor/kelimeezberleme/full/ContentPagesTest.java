/*
 * Walks each content screen from the main menu and taps every list row, checking that the page
 * loaded into the WebView is an asset that exists and has content. It also checks that Back
 * returns first to the list and then to MainActivity. The reading test opens each passage's
 * question screen and then plays one short round of answers.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stories, jokes, lessons and reading passages: each list row loads a page that is shipped. */
public class ContentPagesTest extends AppTest {

	/** Taps every row of the list, checks that the loaded page is shipped, and goes back to the list. */
	static void everyRowLoadsItsPage(Activity screen, String folder, int rows) throws IOException {
		ListView list = (ListView) screen.findViewById(R.id.listView);
		WebView web = (WebView) screen.findViewById(R.id.myweb);
		// The row count fixes how many topics the screen offers, for example 19 for lessons.
		assertEquals(rows, list.getAdapter().getCount());
		for (int i = 0; i < rows; i++) {
			clickRow(screen, R.id.listView, i);
			String url = shadowOf(web).getLastLoadedUrl();
			assertTrue(url, url.startsWith("file:///android_asset/" + folder + "/"));
			assertTrue(url, screen.getAssets().open(url.substring("file:///android_asset/".length())).read() > 0);
			assertEquals(View.VISIBLE, web.getVisibility());
			// Back on an open page must only swap the views, which the list visibility check
			// confirms.
			screen.onBackPressed();
			assertEquals(View.VISIBLE, list.getVisibility());
		}
		// A second Back, now from the list, must start MainActivity.
		screen.onBackPressed();
		next(screen, MainActivity.class);
	}

	@Test
	public void storiesInTurkish() throws IOException {
		everyRowLoadsItsPage(next(ScreensTest.clicked(startMain(), "Hikayeler"), HikayeActivity.class), "hikayeler", 37);
	}

	@Test
	@Config(qualifiers = "en")
	public void storiesInEnglish() throws IOException {
		// Under an English locale the same button loads its pages from hikayeler-en.
		everyRowLoadsItsPage(next(ScreensTest.clicked(startMain(), "Hikayeler"), HikayeActivity.class), "hikayeler-en", 37);
	}

	@Test
	public void jokes() throws IOException {
		everyRowLoadsItsPage(next(ScreensTest.clicked(startMain(), "Fıkralar"), FikraActivity.class), "fikralar", 25);
	}

	@Test
	public void lessons() throws IOException {
		everyRowLoadsItsPage(next(ScreensTest.clicked(startMain(), "Konu Anlatımı"), KonularActivity.class), "konular", 19);
	}

	@Test
	public void readingPassageAndQuestions() throws IOException {
		ReadingActivity list = next(ScreensTest.clicked(startMain(), "Okuma Parçaları"), ReadingActivity.class);
		for (int i = 0; i < list.konularXls.length; i++) {
			clickRow(list, R.id.listView1, i);
			ReadingActivityKonular reading = next(list, ReadingActivityKonular.class);
			String url = shadowOf(reading.paragraph).getLastLoadedUrl();
			assertEquals("file:///android_asset/reading/" + list.konularXls[i] + ".html", url);
			assertTrue(reading.getAssets().open("reading/" + list.konularXls[i] + ".html").read() > 0);
			// Each passage must carry five answers, one per question.
			assertEquals(5, reading.answers.size());
		}
		clickRow(list, R.id.listView1, 0);
		ReadingActivityKonular reading = next(list, ReadingActivityKonular.class);
		// The right choice raises dogru; the wrong one on the next question raises yanlis, turns
		// the chosen view red and marks the right one green.
		answer(reading, true).performClick();
		assertEquals(1, reading.dogru);
		click(reading, "Sonraki soru");
		View picked = answer(reading, false);
		picked.performClick();
		assertEquals(1, reading.yanlis);
		assertEquals(Color.RED, ((ColorDrawable) picked.getBackground()).getColor());
		assertEquals(Color.GREEN, ((ColorDrawable) answer(reading, true).getBackground()).getColor());
		// Rounds 2 to 4 reach the fifth question, and the press past it ends the round with the
		// tebrik_reading alert.
		for (int i = 2; i < 5; i++)
			click(reading, "Sonraki soru");
		click(reading, "Sonraki soru");
		assertTrue(alertMessage().startsWith(MainActivity.tebrik_reading));
	}

	static TextView answer(ReadingActivityKonular reading, boolean right) {
		// answers hold letters A to D, so indexOf turns "C" into 2; a wrong pick takes the next
		// choice, so 2 becomes 3 and 3 wraps to 0.
		int answer = "ABCD".indexOf(reading.answers.get(reading.soru));
		int[] choices = {R.id.a1, R.id.a2, R.id.a3, R.id.a4};
		return (TextView) reading.findViewById(choices[right ? answer : (answer + 1) % 4]);
	}
}
