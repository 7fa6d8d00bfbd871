package com.eltalor.kelimeezberleme.full;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

	@Test
	public void startsOnTurkishLocale() {
		MainActivity main = startMain();
		DatabaseHandler dh = new DatabaseHandler(main);
		assertEquals(32, dh.getLevelCount());
		assertEquals("tr", dh.getLang());
		assertEquals(1, MainActivity.langInteger);
		assertEquals(View.VISIBLE, main.findViewById(R.id.konuan).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.fikrabtn).getVisibility());
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
	}
}
