/*
 * Shows a reminder notification each time the broadcast arrives. onReceive passes the context to
 * showNotification, which picks one titlesEn line at random as the text and builds a notification
 * that opens MainActivity when tapped.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class Receiver extends BroadcastReceiver{

	String titlesEn[] = {"How many words did you learn today?",
						"what did you do for English today?",
						"English? What is it?",
						"It's time to English",
						"Lets study English",
						"I will eat you English",
						"I kiss you English",
						"English? What is that?",
						"Lets match some words",
						"Let's read a story.",
						"I have to study hard.",
						"Come here English.",
						"I love you English!",
						"Let's make some sentences.",
						"Go the whole hog! ",
						"Come and study",
						"Let's repeat something?",
						"It's time to improve yourself.",
						"Let's study with playing.",
						"I have to study hard for success.",
						"I will do my best in English",
						"Let's study grammar."};
	
	@Override
	public void onReceive(Context context, Intent intent) {
	    showNotification(context);

	}
	public void showNotification(Context context) {
		Random rndm = new Random();
		// nextInt(length) yields a value from 0 to length-1, so the index is always in range and
		// any entry of titlesEn can be picked.
		int rnd = rndm.nextInt(titlesEn.length);
		Intent intent = new Intent(context, MainActivity.class);
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);

		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setSmallIcon(R.drawable.logo)
		        .setContentTitle("Easy English")
		        .setContentText(titlesEn[rnd]);
		mBuilder.setContentIntent(pi);
		// Only the default sound is requested, and auto-cancel removes the notification once it is
		// tapped.
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		mBuilder.setAutoCancel(true);
		NotificationManager mNotificationManager =
			    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes a new reminder replace one that is still showing instead of
		// stacking beside it.
		mNotificationManager.notify(0, mBuilder.build());
	}

}
