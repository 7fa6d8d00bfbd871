/*
 * Tests for each exercise of the word menu, reached by choosing an exercise and then a level row
 * through play or serbestCard. They pick options by matching button text against LevelActivity's
 * static words, meanings, sentences and spaceSentences. They check the shared dogru and yanlis
 * counters and the result drawables, read back through Robolectric shadows. They also check the
 * per-level summaries that DatabaseHandler stores. The free-study tests mark words as learned in
 * the database and wait in real time for the splash screen to hand over.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each exercise from the word menu through the level list, on the first level's sheet. */
public class WordExercisesTest extends AppTest {

	static <T extends android.app.Activity> T play(String exercise, Class<T> page) {
		LevelActivity levels = ScreensTest.level(exercise);
		clickRow(levels, R.id.listView, 0);
		return next(levels, page);
	}

	/**
	 * Robolectric's shadow gives the resource id the background drawable was created from, so it
	 * can be compared with R.drawable ids.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Only enabled buttons count, so meanings already paired are skipped. With same false, the
	 * first enabled button with other text is returned.
	 */
	static Button buttonWithText(ArrayList<Button> buttons, String text, boolean same) {
		for (Button button : buttons)
			if (button.isEnabled() && button.getText().toString().equals(text) == same)
				return button;
		throw new AssertionError("no button " + (same ? "" : "other than ") + text);
	}

	@Test
	public void eslestirmePairsAndEndDialog() {
		EslemeActivity esleme = play("Eşleştirme", EslemeActivity.class);
		// Tapping a meaning before a word only shows the once_kelime toast and counts nothing.
		esleme.mean1.performClick();
		assertEquals("meaning before word only hints", MainActivity.once_kelime, ShadowToast.getTextOfLatestToast());
		assertEquals(0, LevelActivity.dogru + LevelActivity.yanlis);
		esleme.word1.performClick();
		// Pairing word1 with the first meaning is right: img1 turns truebtn and word1 is disabled.
		buttonWithText(esleme.means, LevelActivity.meanings.get(0), true).performClick();
		assertEquals(1, LevelActivity.dogru);
		assertEquals(R.drawable.truebtn, background(esleme.img1));
		assertFalse(esleme.word1.isEnabled());
		esleme.word2.performClick();
		// Pairing word2 with any meaning other than its own counts as wrong.
		buttonWithText(esleme.means, LevelActivity.meanings.get(1), false).performClick();
		assertEquals(1, LevelActivity.yanlis);
		assertEquals(R.drawable.falsebtn, background(esleme.img2));
		// Each round shows five words, so the label goes 5 / 100, 10 / 100 … 100 / 100. The 20th
		// Sonraki opens the end dialog.
		for (int round = 1; round <= 20; round++) {
			assertEquals((round * 5) + " / 100", esleme.word.getText().toString());
			click(esleme, "Sonraki");
		}
		Dialog end = latestDialog();
		assertTrue(((TextView) end.findViewById(R.id.scores)).getText().toString().contains(MainActivity.d_sayi + " : 1"));
		// The Yanlışlar button raises an alert whose text is checked for " - " pairs; idle lets it
		// appear.
		find(end.getWindow().getDecorView(), "Yanlışlar").performClick();
		idle();
		assertTrue(alertMessage().contains(" - "));
		// The first argument is the level row; the second differs per exercise, 1 here and 2 for
		// Şıklandırma.
		assertEquals(MainActivity.d_sayi + " : 1 " + MainActivity.y_sayi + " : 1",
				new DatabaseHandler(esleme).getEslemeDetail(0, 1));
		// Sonraki seviye opens a new EslemeActivity on level 1 with the counters back at 0.
		find(end.getWindow().getDecorView(), "Sonraki seviye").performClick();
		next(esleme, EslemeActivity.class);
		assertEquals(1, LevelActivity.mSelectedItem);
		assertEquals(0, LevelActivity.dogru);

		// The level list shows the stored summary under row 0 and not_solved under row 1, which
		// was never finished.
		LevelActivity levels = ScreensTest.level("Eşleştirme");
		assertEquals(MainActivity.d_sayi + " : 1 " + MainActivity.y_sayi + " : 1", detail(levels, 0));
		assertEquals(MainActivity.not_solved, detail(levels, 1));
	}

	/** The result that the level list shows under the given level's row. */
	static String detail(LevelActivity levels, int row) {
		ListView list = (ListView) levels.findViewById(R.id.listView);
		// The row item's getSoruSayisi holds the result text shown under the level.
		return ((RowItemForKelimeler) list.getAdapter().getItem(row)).getSoruSayisi();
	}

	@Test
	public void lastLevelKeepsItsResultAndLeadsBackToTheLevelList() {
		LevelActivity levels = ScreensTest.level("Eşleştirme");
		// Finishing row 33 leads back to the level list instead of another game. Its one-right,
		// zero-wrong summary is kept, while row 32 stays unsolved.
		clickRow(levels, R.id.listView, 33);
		EslemeActivity esleme = next(levels, EslemeActivity.class);
		esleme.word1.performClick();
		buttonWithText(esleme.means, LevelActivity.meanings.get(0), true).performClick();
		for (int round = 1; round <= 20; round++)
			click(esleme, "Sonraki");
		find(latestDialog().getWindow().getDecorView(), "Sonraki seviye").performClick();
		levels = next(esleme, LevelActivity.class);
		assertEquals(MainActivity.d_sayi + " : 1 " + MainActivity.y_sayi + " : 0", detail(levels, 33));
		assertEquals(MainActivity.not_solved, detail(levels, 32));
	}

	@Test
	public void siklandirmaMarksChoicesAndSavesSummary() {
		TurToEngSiklandirma sik = play("Şıklandırma", TurToEngSiklandirma.class);
		// The question shows the meaning, and the buttons offer words to choose from.
		assertEquals("1 - " + LevelActivity.meanings.get(0), sik.word.getText().toString());
		buttonWithText(sik.buttons, LevelActivity.words.get(0), true).performClick();
		assertEquals(1, LevelActivity.dogru);
		click(sik, "Sonraki");
		Button wrong = buttonWithText(sik.buttons, LevelActivity.words.get(1), false);
		wrong.performClick();
		assertEquals(1, LevelActivity.yanlis);
		// The wrong button turns button_white_red, and the button at answerId turns
		// button_white_green.
		assertEquals(R.drawable.button_white_red, background(wrong));
		assertEquals(R.drawable.button_white_green, background(sik.buttons.get(sik.answerId)));
		// With the earlier Sonraki, 99 more clicks go past question 100 to the closing alert, and
		// the summary is saved for level 0.
		for (int i = 1; i < 100; i++)
			click(sik, "Sonraki");
		assertTrue(alertMessage().startsWith(MainActivity.tebrik_message));
		assertEquals(MainActivity.d_sayi + " : 1 " + MainActivity.y_sayi + " : 1",
				new DatabaseHandler(sik).getEslemeDetail(0, 2));
	}

	@Test
	public void cumleKurmaChecksTheOrder() {
		CumleKurmaActivity cumle = play("Cümle Kurma", CumleKurmaActivity.class);
		// Tapping a slot before choosing a word only shows the once_kelime toast.
		cumle.spc1.performClick();
		assertEquals(MainActivity.once_kelime, ShadowToast.getTextOfLatestToast());
		placeWords(cumle, false);
		assertEquals(1, LevelActivity.dogru);
		assertEquals(R.drawable.truebtn, background(cumle.resultImage));
		click(cumle, "Sonraki");
		placeWords(cumle, true);
		assertEquals(1, LevelActivity.yanlis);
		assertEquals(R.drawable.falsebtn, background(cumle.resultImage));
		assertEquals(View.VISIBLE, cumle.sentences.getVisibility());
		assertEquals(LevelActivity.sentences.get(1), cumle.sentences.getText().toString());
	}

	/** Puts the sentence's words into the slots in order, or reversed. */
	static void placeWords(CumleKurmaActivity cumle, boolean reversed) {
		// Works on a copy, so reversing it leaves the activity's list unchanged.
		ArrayList<String> words = new ArrayList<String>(cumle.cumleninKelimeleri);
		if (reversed)
			Collections.reverse(words);
		// Requires 2 to 10 words, and that reversing really changes the order. A sentence that
		// reads the same backwards could not test a wrong order.
		assertTrue(words.size() > 1 && words.size() <= 10 && !words.equals(cumle.cumleninKelimeleri) == reversed);
		for (int i = 0; i < words.size(); i++) {
			// Each word is placed by selecting its button first and then slot i.
			buttonWithText(cumle.buttons, words.get(i), true).performClick();
			cumle.spaces.get(i).performClick();
		}
	}

	@Test
	public void boslukDoldurmaMarksChoicesCountingFromZero() {
		TurToEngSiklandirma sik = play("Şıklandırma", TurToEngSiklandirma.class);
		// A Şıklandırma answer leaves dogru at 1 before Boşluk Doldurma opens. The Hesapla alert
		// starting d_sayi + " :0" then shows that the new exercise counts from zero.
		buttonWithText(sik.buttons, LevelActivity.words.get(0), true).performClick();
		BoslukDoldurmaActivity bosluk = play("Boşluk Doldurma", BoslukDoldurmaActivity.class);
		assertEquals("1 - " + LevelActivity.spaceSentences.get(0), bosluk.spaceSentences.getText().toString());
		assertTrue(LevelActivity.spaceSentences.get(0).contains("_____"));
		click(bosluk, "Hesapla");
		assertTrue(alertMessage().startsWith(MainActivity.d_sayi + " :0"));
		buttonWithText(bosluk.buttons, LevelActivity.words.get(0), true).performClick();
		assertEquals(1, LevelActivity.dogru);
		click(bosluk, "Sonraki");
		buttonWithText(bosluk.buttons, LevelActivity.words.get(1), false).performClick();
		assertEquals(1, LevelActivity.yanlis);
		// Answering disables the choices until Sonraki.
		assertFalse(bosluk.btn1.isEnabled());
	}

	@Test
	public void adamAsmacaSolvesAndHangs() {
		AdamAsmacaActivity adam = play("Adam Asmaca", AdamAsmacaActivity.class);
		String word = LevelActivity.words.get(0);
		// Lowercasing in the English locale keeps "I" as "i", not the dotless Turkish letter.
		// Clicking every letter found in word 0 solves it and reveals the meaning.
		for (Button letter : adam.buttons)
			if (word.contains(letter.getText().toString().toLowerCase(java.util.Locale.ENGLISH)))
				letter.performClick();
		assertEquals(View.VISIBLE, adam.answer.getVisibility());
		assertEquals(LevelActivity.meanings.get(0), adam.answer.getText().toString());
		click(adam, "Sonraki");
		word = LevelActivity.words.get(1);
		int misses = 0;
		// Clicks up to 8 letters that are absent from word 1. The answer must stay hidden before
		// each miss, and after the 8th the word and meaning show with image aa9 and the letters
		// locked.
		for (Button letter : adam.buttons)
			if (misses < 8 && !word.contains(letter.getText().toString().toLowerCase(java.util.Locale.ENGLISH))) {
				assertNotEquals("still playing", View.VISIBLE, adam.answer.getVisibility());
				letter.performClick();
				misses++;
			}
		assertEquals(word + " - " + LevelActivity.meanings.get(1), adam.answer.getText().toString());
		assertEquals(R.drawable.aa9, background(adam.adam));
		assertFalse(adam.buttons.get(0).isClickable());
		// From word 2, words.size() - 1 more Sonraki clicks wrap back to the first word.
		for (int i = 2; i <= LevelActivity.words.size(); i++)
			click(adam, "Sonraki");
		assertEquals("after the last word it starts over", LevelActivity.words.get(0), adam.word);
	}

	@Test
	public void writingChecksTyping() {
		WritingActivity writing = play("Yazma", WritingActivity.class);
		assertEquals("1 / 100 - " + LevelActivity.meanings.get(0), writing.word.getText().toString());
		EditText typed = (EditText) writing.findViewById(R.id.editText1);
		typed.setText(LevelActivity.words.get(0));
		click(writing, "Kontrol et");
		// Checking twice must still count one right answer.
		click(writing, "Kontrol et");
		assertEquals("one count per question", 1, LevelActivity.dogru);
		assertEquals(R.drawable.truebtn, background(writing.imageView));
		click(writing, "Sonraki");
		// The extra "x" makes the answer wrong, and answord then shows the correct word.
		typed.setText(LevelActivity.words.get(1) + "x");
		click(writing, "Kontrol et");
		assertEquals(1, LevelActivity.yanlis);
		assertEquals(LevelActivity.words.get(1), writing.answord.getText().toString());
	}

	@Test
	public void serbestCalismaImportsAndLeavesLearnedWordsOut() throws Exception {
		TextView first = serbestCard();
		assertEquals(LevelActivity.words.get(0), first.getText().toString());
		// The splash loads 100 words for each of the ucretsizSeviye levels.
		assertEquals(100 * MainActivity.ucretsizSeviye, SplashSerbestActivity.words.size());
		// Biliyorum shows the next word. Reopening free study also starts at word 1, so the
		// learned mark is kept.
		click((android.app.Activity) first.getContext(), "Biliyorum");
		assertEquals(LevelActivity.words.get(1), first.getText().toString());
		assertEquals(LevelActivity.words.get(1), serbestCard().getText().toString());
	}

	@Test
	public void serbestCalismaOffersTheLastUnlearnedWordAgain() throws Exception {
		TextView first = serbestCard();
		String last = SplashSerbestActivity.words.get(SplashSerbestActivity.words.size() - 1);
		DatabaseHandler dh = new DatabaseHandler(first.getContext());
		// Marks every word but the last as learned, so reloading leaves only that one.
		for (String word : new ArrayList<String>(SplashSerbestActivity.words))
			if (!word.equals(last))
				dh.updateWord(word, "yesss");
		TextView card = serbestCard();
		assertEquals(1, SplashSerbestActivity.words.size());
		assertEquals(last, card.getText().toString());
		SerbestCalismaActivity serbest = (SerbestCalismaActivity) card.getContext();
		// Pressing voice before the speech engine is ready must not throw.
		serbest.voiceButton.performClick(); // before the speech engine is ready
		// Bilmiyorum goes back to the splash, which offers the same unlearned word again.
		click(serbest, "Bilmiyorum");
		assertEquals(last, card(next(serbest, SplashSerbestActivity.class)).getText().toString());
	}

	/** Opens free study and returns the word of its first card. */
	static TextView serbestCard() throws InterruptedException {
		// Opening a Seyret level first loads level 0 into LevelActivity.words, which the callers
		// compare the cards against.
		LevelActivity levels = ScreensTest.level("Seyret");
		clickRow(levels, R.id.listView, 0);
		KelimeEzberle menu = next(ScreensTest.clicked(startMain(), "Kelime Ezberle"), KelimeEzberle.class);
		click(menu, "Serbest Çalışma");
		return card(next(menu, SplashSerbestActivity.class));
	}

	/** Waits until the splash has loaded the words and returns the word of the first card. */
	static TextView card(SplashSerbestActivity splash) throws InterruptedException {
		// Polls in real time, up to 3000 × 20 ms, until the splash starts its next activity. next
		// then fails if nothing was started.
		for (int i = 0; i < 3000 && shadowOf(splash).peekNextStartedActivity() == null; i++)
			Thread.sleep(20);
		return next(splash, SerbestCalismaActivity.class).word;
	}
}
