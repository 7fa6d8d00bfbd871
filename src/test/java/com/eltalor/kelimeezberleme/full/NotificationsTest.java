/*
 * Triggers each reminder path directly and checks the single notification it posts: MyService
 * through its timerTask, Receiver through a broadcast. Both must use the logo icon and a tap
 * intent that opens MainActivity; the service path's title is checked on the Turkish phone, and
 * the receiver's must be the English one.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The reminders of MyService and Receiver. */
public class NotificationsTest extends AppTest {

	static Notification onlyNotification() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(manager).getAllNotifications();
		// Exactly one notification must exist, so a path that posts twice or not at all fails
		// here.
		assertEquals(1, all.size());
		return all.get(0);
	}

	static void opensMainActivity(Notification notification) {
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void serviceTimerPostsTurkishReminder() {
		MyService service = Robolectric.buildService(MyService.class).create().get();
		// Running the task by hand avoids waiting for the timer, and cancelling the timer
		// afterwards stops further runs during the test.
		service.timerTask.run();
		idle();
		service.timer.cancel();
		Notification notification = onlyNotification();
		assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
		assertEquals("Kolay \ufffdngilizce", notification.extras.getString(Notification.EXTRA_TITLE));
		opensMainActivity(notification);
	}

	@Test
	public void broadcastToReceiverPostsEnglishReminder() {
		Context context = RuntimeEnvironment.getApplication();
		// An explicit intent to Receiver, so only its onReceive handles the broadcast.
		context.sendBroadcast(new Intent(context, Receiver.class));
		idle();
		Notification notification = onlyNotification();
		assertEquals("Easy English", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
		opensMainActivity(notification);
	}
}
