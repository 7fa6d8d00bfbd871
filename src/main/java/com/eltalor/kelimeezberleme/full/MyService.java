/*
 * Runs as a started service that shows a reminder notification on a fixed schedule. onCreate
 * starts a Timer whose task runs on the timer's background thread and posts notif through a
 * main-thread Handler. notif picks a random entry of titles as the text and opens MainActivity
 * when tapped. onDestroy cancels the timer, which ends the schedule.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {


	private static final String TAG = "MyService";
	// the TimerTask posts its work to the main thread through this handler
	final Handler handler = new Handler();
	/**
	 * Created by startTimer and cleared by stoptimertask; null means no schedule is active.
	 */
	Timer timer;
	TimerTask timerTask;
	/**
	 * Notification texts; notif picks one index uniformly with Random.nextInt(titles.length), so
	 * any entry can be shown.
	 */
	String[] titles={"Bug\ufffdn ka\ufffd kelime ezberledin?",
			"Bug\ufffdn \ufffdngilizce i\ufffdin ne yapt\ufffdn?",
			"\ufffdngilizce mi? O da neymi\ufffd?",
			"It's time to English",
			"Lets study English",
			"Seni yiyece\ufffdim \ufffdngilizce",
			"\ufffdp\ufffdyorum seni \ufffdngilizce",
			"\ufffdngilizce mi? Ne \ufffdngilizcesi?",
			"Hadi biraz e\ufffdle\ufffdtirelim.",
			"Bir hikayeye ne dersiniz?",
			"\ufffdok \ufffdal\ufffd\ufffdmam laz\ufffdm \ufffdok",
			"\ufffdal\ufffd\ufffdan kazan\ufffdr.",
			"Gel buraya \ufffdngilizce",
			"Seviyorum seni \ufffdngilizce",
			"Biraz c\ufffdmle mi kursam?",
			"Ben bu testlerden ful yapar\ufffdm.",
			"Gel \ufffdal\ufffd\ufffdal\ufffdm biraz.",
			"H\ufffdzl\ufffd bir tekrar nas\ufffdl olur?",
			"\ufffdimdi seviyeni artt\ufffdrma zaman\ufffd",
			"Adam Asmaca oynayarak \ufffdal\ufffd\ufffdal\ufffdm m\ufffd?",
			"Ba\ufffdarmak i\ufffdin daha \ufffdok \ufffdal\ufffd\ufffdmal\ufffdy\ufffdm",
			"Ben bu ingilizceyi yerim.",
			"Biraz gramer \ufffdal\ufffd\ufffdal\ufffdm, tembellik yok!",""};

	@Override
	public IBinder onBind(Intent intent) {return null; }

	
	@Override
	public void onCreate() { 
	     startTimer();
	   
	}


	
	@Override
	public void onDestroy() { 
		stoptimertask(null);
	}



	@Override
	public void onStart(Intent intent, int startid) {

	}
	
	private void notif() {

		int icon = R.drawable.logo;
        CharSequence tickerText = "Kolay \ufffdngilizce";
        CharSequence contentTitle = "Kolay \ufffdngilizce";
        CharSequence contentText = titles[new Random().nextInt(titles.length)];
        long when = System.currentTimeMillis();
        
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Service.NOTIFICATION_SERVICE);

        // tapping the notification opens MainActivity
        Intent intent = new Intent(context,MainActivity.class);
        
        // Request code 0 and flags 0, so repeated calls get the same PendingIntent for this
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Notification notification;
        
        // Below API 11 the legacy constructor and setLatestEventInfo are used; higher levels use
        // Notification.Builder.
        if(Build.VERSION.SDK_INT<11)
        {
         notification = new Notification(icon, tickerText, when);
        notification.setLatestEventInfo(context, contentTitle, contentText,pendingIntent);
  	                 
        }else{
        	
        	 notification=new Notification.Builder(context).setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(R.drawable.logo).setContentIntent(pendingIntent).setWhen(when).setAutoCancel(true).build();
        	
        }
        // Applied after both branches, so the legacy notification also cancels on tap and both
        // play the default sound.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        // A fixed id of 0 means each new notification replaces the one still shown instead of
        // stacking.
        final int NOTIFICATION_ID = 0;
        notificationManager.notify(NOTIFICATION_ID, notification);
        
	}
	
	
	 /**
	  * initializeTimerTask has to run before schedule, which reads the timerTask field. A
	  * cancelled Timer cannot be scheduled again, so each start builds a new one.
	  */
	 public void startTimer() {

	        //set a new Timer
	        timer = new Timer();

	        //initialize the TimerTask's job
	        initializeTimerTask();

	        //first run after about 13.9 hours, then about every 139 hours
	        timer.schedule(timerTask, 50065408,500654080);
	    }

	    /**
	     * stops the notification timer
	     */
	    public void stoptimertask(View v) {
	        //stop the timer, if it's not already null
	        if (timer != null) {
	            // cancel stops future runs; setting null makes a second call do nothing.
	            timer.cancel();
	            timer = null;
	        }
	    }

	    /**
	     * creates the TimerTask that shows a notification
	     */
	    public void initializeTimerTask() {

	        // run executes on the Timer's own thread, so it only posts notif to the handler
	        // instead of calling it directly.
	        timerTask = new TimerTask() {
	            public void run() {

	                //use the handler to show the notification on the main thread
	                handler.post(new Runnable() {
	                    public void run() {
	                    	notif();
	                    }
	                });
	            }
	        };
	    }
	

}
