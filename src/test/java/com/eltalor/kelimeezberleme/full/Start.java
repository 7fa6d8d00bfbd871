package com.eltalor.kelimeezberleme.full;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

/** The start: runs MainActivity on a Turkish phone and prints its visible buttons' labels. */
public class Start extends AppTest {

	@Test
	public void start() {
		print(startMain().getWindow().getDecorView());
	}

	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof Button)
			System.out.println("[" + ((Button) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
