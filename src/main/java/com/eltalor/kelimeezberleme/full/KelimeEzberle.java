/*
 * Acts as the exercise menu: each button handler stores a page code in the static currentPage,
 * then opens the next screen and finishes this one. LevelActivity reads currentPage both to choose
 * the stored level details and to decide which exercise to open. The code must therefore be set
 * before goPage is called. The options menu offers share, buy and rate actions that hand off to
 * other apps through implicit intents.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class KelimeEzberle extends Activity {


	/**
	 * Codes set here: 1 to 4, 9, 10 and 12 go through LevelActivity, while 6, 7 and 8 open their
	 * screens directly. Because the field is static, it keeps its last value across activities.
	 * settings and sikKullanilanlar leave it unchanged.
	 */
	public static int currentPage=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kelime_ezberle);
		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		// Item ids must match the cases in onOptionsItemSelected.
		menu.add(0,MainActivity.MENU_SHARE,0,"Payla\ufffd");
		menu.add(0,MainActivity.MENU_BUY,0,"Sat\ufffdn Al");
		menu.add(0,MainActivity.MENU_RATE,0,"Puan ver");
		return true;
	}
	
	public void eslestirme(View view) {
		 currentPage=1;
		goPage(LevelActivity.class);
	}

	public void siklandirma(View view) {
	
		currentPage=2;
		goPage(LevelActivity.class);
	}

	public void cumleKurma(View view) {
	
		currentPage=3;
		goPage(LevelActivity.class);

	}

	public void boslukDoldurma(View view) {
		
		currentPage=4;
		goPage(LevelActivity.class);
	
	}

	public void duzensiz(View view) {
		
		currentPage=7;
		goPage(DuzensizFiillerActivity.class);
	
	}

	public void duzenli(View view) {
		
		currentPage=8;
		goPage(DuzenliFiillerActivity.class);
	
	}

	public void seyret(View view) {
		
		currentPage=9;
		goPage(LevelActivity.class);
	
	}

	public void adamAsmaca(View view) {
		
		currentPage=10;
		goPage(LevelActivity.class);
	
	}
	
	
	public void write(View view) {
		
		currentPage=12;
		goPage(LevelActivity.class);
	
	}
	
	

	public void sikKullanilanlar(View view) {
		

		 Intent intent = new Intent(this, SplashSerbestActivity.class);
	     startActivity(intent);
	     finish();
	}

	public void serbestCalisma(View view) {
		
		currentPage=6;
		goPage(SikKullanilanlarActivity.class);
	
	}

	public void settings(View view) {
		
		goPage(SettingsActivity.class);
	
	}

	/**
	 * Finishing right after startActivity takes this menu off the back stack. This is why
	 * LevelActivity's back key starts a new KelimeEzberle instead of returning to this one.
	 */
	public  void goPage(Class page) {
		 Intent intent = new Intent(this, page);
	     startActivity(intent);
	     finish();
		
	}
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(getApplicationContext(),
				MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void share() {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
         
        // The shared text is the store link, and the chooser lets the user pick which app receives
        // it.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, MainActivity.app_name);
         
        shareIntent.putExtra(Intent.EXTRA_TEXT, MainActivity.englishStoreUrl);
         
         
        startActivity(Intent.createChooser(shareIntent, MainActivity.share_where));
    }
	
	public void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
		// rate opens the English store link and buy opens playUrl; both use ACTION_VIEW, so the
		// system picks the app that handles the link.
		intent.setData(Uri.parse(MainActivity.englishStoreUrl));
		startActivity(intent);
	}
		
	public void buy() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(MainActivity.playUrl));
		startActivity(intent);
	}
	
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	    	
	       switch (item.getItemId()) {
	       case MainActivity.MENU_SHARE: 
	    	   share();  
	           return true;
	       case MainActivity.MENU_BUY: 
	    	   buy();  
	           return true;
	       case MainActivity.MENU_RATE: 
	    	   rate();  
	           return true;
	       default:
	            return super.onOptionsItemSelected(item);
	    }
	    }

}
