/*
 * Checks MainActivity's start-up and menus on a Turkish phone and under another locale. Each test
 * builds the screen fresh through startMain and reads what it did from Robolectric's shadows:
 * started activities and services, dialogs answered through their buttons, and the mail and menu
 * intents. The last test runs KelimeEzberle's word menu, checking both the screen each button
 * starts and the currentPage value it sets.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

	@Test
	public void startsOnTurkishLocale() {
		MainActivity main = startMain();
		DatabaseHandler dh = new DatabaseHandler(main);
		// A fresh database is seeded with 34 levels, and the second startMain below must not add
		// them again.
		assertEquals(34, dh.getLevelCount());
		assertEquals("tr", dh.getLang());
		// Turkish gives langInteger 1, the sheet column that the word screens read meanings from.
		assertEquals(1, MainActivity.langInteger);
		assertEquals(View.VISIBLE, main.findViewById(R.id.konuan).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.fikrabtn).getVisibility());
		// Starting the main screen also starts MyService.
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
		startMain();
		assertEquals("levels are seeded once", 34, dh.getLevelCount());
	}

	@Test
	@Config(qualifiers = "ru")
	public void otherLocaleStoresXxHidesTurkishOnlyButtonsAndKeepsItsLanguage() {
		MainActivity main = startMain();
		assertEquals("xx", new DatabaseHandler(main).getLang());
		// Any locale other than Turkish is stored as xx and gives column 4.
		assertEquals(4, MainActivity.langInteger);
		// The lesson and joke buttons are hidden outside Turkish.
		assertEquals(View.GONE, main.findViewById(R.id.konuan).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.fikrabtn).getVisibility());
		MainActivity.langInteger = 0; // the next launch is a new process
		startMain();
		// langInteger is set again on start, so after being reset to 0 it must come back as 4.
		assertEquals(4, MainActivity.langInteger);
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() {
		String[] labels = {"Kelime Ezberle", "Oyunlar", "Testler", "Okuma Parçaları", "Hikayeler", "Konu Anlatımı",
				"Fıkralar", "Sohbet", "Ayarlar"};
		Class<?>[] pages = {KelimeEzberle.class, GamesActivity.class, TestKonularActivity.class, ReadingActivity.class,
				HikayeActivity.class, KonularActivity.class, FikraActivity.class, ChatActivity.class, SettingsActivity.class};
		for (int i = 0; i < labels.length; i++) {
			// A fresh MainActivity for each button, because each click finishes the one it was
			// pressed on.
			MainActivity main = startMain();
			click(main, labels[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(labels[i], pages[i].getName(), intent.getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void storeAndFacebookDialogsOpenPagesOnYesOnly() {
		String[] labels = {"Kolay Rusça", "Kolay İspanyolca", "Kolay Almanca", "Facebook"};
		String[] pages = {"com.easyrussian.lite", "com.easyspanish.lite", "com.easygerman.lite", "fb://page/"};
		MainActivity main = startMain();
		for (int i = 0; i < labels.length; i++) {
			click(main, labels[i]);
			// Negative must start nothing, and positive must start a view intent whose data holds
			// that button's target.
			clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
			assertNull(shadowOf(main).getNextStartedActivity());
			click(main, labels[i]);
			clickDialogButton(AlertDialog.BUTTON_POSITIVE);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getDataString(), intent.getDataString().contains(pages[i]));
		}
	}

	@Test
	public void mailAndOptionsMenu() {
		MainActivity main = startMain();
		click(main, "Bize Yazın");
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("destek@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// Share wraps its send intent in a chooser, so the text is read from the intent under
		// EXTRA_INTENT.
		shadowOf(main).clickMenuItem(MainActivity.MENU_SHARE);
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MainActivity.englishStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(main).clickMenuItem(MainActivity.MENU_BUY);
		assertEquals(MainActivity.playUrl, shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(main).clickMenuItem(MainActivity.MENU_RATE);
		assertEquals(MainActivity.englishStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity main = startMain();
		// Back asks in a three-button dialog: negative stays, neutral opens the store page and
		// leaves, positive just leaves.
		main.onBackPressed();
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(MainActivity.englishStoreUrl, shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.isFinishing());
		// A new activity is needed because the previous one is already finishing.
		main = startMain();
		main.onBackPressed();
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void wordMenuOpensEachScreenWithItsPage() {
		String[] labels = {"Eşleştirme", "Şıklandırma", "Cümle Kurma", "Boşluk Doldurma", "Adam Asmaca", "Yazma", "Seyret",
				"Sık Kullanılanlar", "Düzensiz Fiiller", "Düzenli Fiiller"};
		Class<?>[] pages = {LevelActivity.class, LevelActivity.class, LevelActivity.class, LevelActivity.class,
				LevelActivity.class, LevelActivity.class, LevelActivity.class, SikKullanilanlarActivity.class,
				DuzensizFiillerActivity.class, DuzenliFiillerActivity.class};
		// The currentPage each button must leave in KelimeEzberle, in label order; for example,
		// Seyret sets 9 and Adam Asmaca sets 10.
		int[] currentPages = {1, 2, 3, 4, 10, 12, 9, 6, 7, 8};
		// Run once so the database and language are set up as on a normal launch before the word
		// menu is built directly.
		startMain();
		for (int i = 0; i < labels.length; i++) {
			// A new menu per button, so each click is read from a menu that has started nothing
			// yet.
			KelimeEzberle menu = Robolectric.buildActivity(KelimeEzberle.class).setup().get();
			click(menu, labels[i]);
			assertEquals(labels[i], pages[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			assertEquals(labels[i], currentPages[i], KelimeEzberle.currentPage);
		}
		KelimeEzberle menu = Robolectric.buildActivity(KelimeEzberle.class).setup().get();
		click(menu, "Serbest Çalışma");
		assertEquals(SplashSerbestActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu = Robolectric.buildActivity(KelimeEzberle.class).setup().get();
		click(menu, "Ayarlar");
		assertEquals(SettingsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu = Robolectric.buildActivity(KelimeEzberle.class).setup().get();
		menu.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
