package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: runs on a Turkish phone and walks the screens as a user does, by
 * clicking views and following the activities each click starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public abstract class AppTest {

	/** Starts the app anew; what earlier screens started is forgotten. */
	static MainActivity startMain() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Follows the activity that {@code from} started last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> page) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** Clicks the view of the activity whose text is {@code label}. */
	static void click(Activity activity, String label) {
		View view = find(activity.getWindow().getDecorView(), label);
		assertNotNull("no view labelled " + label, view);
		view.performClick();
		idle();
	}

	static View find(View view, String label) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(label))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null)
					return found;
			}
		return null;
	}

	static void clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		shadowOf(list).populateItems();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String alertMessage() {
		return shadowOf(latestAlert()).getMessage().toString();
	}

	static void clickDialogButton(int which) {
		latestAlert().getButton(which).performClick();
		idle();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}
}
