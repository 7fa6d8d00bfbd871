/*
 * Serves as the app's home screen: onCreate loads localized strings into public static fields,
 * starts MyService, seeds the level table through DatabaseHandler when it holds fewer than 30
 * rows, and settles the language code that decides which buttons show and which langInteger is
 * set. Button handlers either open a store page through an ACTION_VIEW intent, often after a
 * yes/no dialog built from the loaded strings, or move to another screen through goPage, which
 * finishes this activity. The options menu and the back key reuse share, buy and rate. The static
 * strings have to be loaded before any dialog is built, which onCreate ensures by calling
 * setApplicationsTexts first.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.Locale;

public class MainActivity extends Activity {
	/**
	 * Database helper created in onCreate; it holds the stored level rows and the saved language
	 * code.
	 */
	DatabaseHandler dh;
	/**
	 * Item ids for the options menu; onOptionsItemSelected switches on these same values.
	 */
	public final static int MENU_SHARE=1;
	public final static int MENU_BUY=2;
	public final static int MENU_RATE=3;
	public static int ucretsizSeviye=34;
	/**
	 * Read by ReadingActivity to pick row icons; with 0, every reading row gets the arrow icon.
	 */
	public static int ucretli=0;
	/**
	 * Stays 0 unless the language switch in onCreate matches a code; for example, "de" sets 6.
	 */
	public static int langInteger=0; //dil secimi icin
	public static long seyretSpeed=1000;
	/**
	 * Apart from deviceLocale, which onCreate sets, these are filled by setApplicationsTexts; as
	 * static fields they are null until that has run in the process, and other classes reach them
	 * as MainActivity.name.
	 */
	public static String evet,hayir,iptal,d_sayi,y_sayi,b_yuzde,tebrik_message,please_wait,not_solved,word,main_menu,change_level,language_desc,english;
	public static String turkish,change_level_s,satinal_message,tebrik_fu,tebrik_tm,tebrik_tma,puan_ver,deviceLocale,serbest_1,serbest_2,share_where,reading_change_message;
	public static String tebrik_reading,once_kelime,app_name,reading_change,exit_message,serbest_alert,russian_desc,spanish_desc,german_desc,repeat,chat_settings,show_mistakes,tamam;
	public static String share,face_message,face_visit,full_tebrik,full_hata,go_on,code_info,tts_alert,username_message,connection_alert,banned_alert;
	/**
	 * Used here by share, rate and the back-key rating button; each of the other language URLs is
	 * opened from its matching dialog, and playUrl by buy.
	 */
	public static String englishStoreUrl="https://play.google.com/store/apps/details?id=com.eltalor.kelimeezberleme.lite";
	public static String germanStoreUrl="https://play.google.com/store/apps/details?id=com.easygerman.lite";
	public static String russianStoreUrl="https://play.google.com/store/apps/details?id=com.easyrussian.lite";
	public static String spanishStoreUrl="https://play.google.com/store/apps/details?id=com.easyspanish.lite";
	public static String playUrl="https://play.google.com/store/apps/details?id=com.eltalor.kelimeezberleme.full";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.buy).setVisibility(View.GONE); //satin al butonunu gizle
			// Has to run before any dialog or menu handler reads the static strings; it also
			// starts MyService.
			setApplicationsTexts();
		
        dh = new DatabaseHandler(getApplicationContext());
		// Runs whenever fewer than 30 levels are stored. Each pass adds 34 levels named "0" to
		// "33" with "0", "0", "" and "false" as the other fields.
		if (dh.getLevelCount()<30){  //level sayısı yetersiz ise tekrar ekle
			for (int i=0;i<34;i++)
			dh.addEslemeLevel(Integer.toString(i), "0", "0","","false");	
			}
		
		// An empty stored language marks the first run: a device whose language is "tr" stores
		// "tr", any other stores "xx". On that run deviceLocale keeps the raw device code, for
		// example "de", while later runs read back "tr" or "xx".
		if(dh.getLang().equals("")){
			deviceLocale = Locale.getDefault().getLanguage(); //cihazdan dili al
			if (deviceLocale.equals("tr"))
				dh.setLang(deviceLocale);// ana dili kaydet
			else dh.setLang("xx");
		}else{
			deviceLocale = dh.getLang();
		}
		
		// Only an exact "tr" shows these two buttons, so a stored "xx" or any raw non-Turkish code
		// hides them.
		if (deviceLocale.equals("tr")){ // konu anlatimi ve fikralar sadece turkce icin
			findViewById(R.id.konuan).setVisibility(View.VISIBLE);
			findViewById(R.id.fikrabtn).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.konuan).setVisibility(View.GONE);
			findViewById(R.id.fikrabtn).setVisibility(View.GONE);
		}
		
        // "xx" is looked up by the device language, as on the first run. Codes without a case,
        // such as "en", fall through and leave langInteger unchanged.
        switch (deviceLocale.equals("xx") ? Locale.getDefault().getLanguage() : deviceLocale) { // dile gore langInteger secimi
		// Trace for a German device: the first run switches on "de" directly and stores "xx";
		// later runs map "xx" back to "de"; both give 6.
		case "tr": langInteger=1;
				break;
		case "ru": langInteger=4;
			break;
		case "es": langInteger=5;
			break;
		case "de": langInteger=6;
		break;
		case "pt": langInteger=12;  
			break;
		case "hi": langInteger=13;  
		break;
		case "fr": langInteger=9;
		break;
		case "ar": langInteger=11;
			break;
		case "ja": langInteger=8;
			break;
		case "zh": langInteger=7;
			break;
		case "it": langInteger=10;
			break;
					}
		
	}

	/**
	 * Reads each string resource through the application context into its static field, so the
	 * values follow the device's resource locale at the moment onCreate runs, then starts
	 * MyService each time.
	 */
	private void setApplicationsTexts() { // uygulama metinlerini kaynaklardan yukler
		exit_message=getApplicationContext().getString(R.string.exit_message);
		app_name=getApplicationContext().getString(R.string.app_name);
		evet=getApplicationContext().getString(R.string.evet);
		hayir=getApplicationContext().getString(R.string.hayir);
		iptal=getApplicationContext().getString(R.string.iptal);
		d_sayi=getApplicationContext().getString(R.string.dogru_sayi);
		y_sayi=getApplicationContext().getString(R.string.yanlis_sayi);
		b_yuzde=getApplicationContext().getString(R.string.basari_yuzde);
		tebrik_message=getApplicationContext().getString(R.string.tebrik_message);
		main_menu=getApplicationContext().getString(R.string.main_menu);
		change_level_s=getApplicationContext().getString(R.string.change_level_s);
		change_level=getApplicationContext().getString(R.string.change_level);
		language_desc=getApplicationContext().getString(R.string.language_desc);
		english=getApplicationContext().getString(R.string.english);
		turkish=getApplicationContext().getString(R.string.turkish);
		once_kelime=getApplicationContext().getString(R.string.once_kelime);
		satinal_message=getApplicationContext().getString(R.string.satinal_message);
		serbest_1=getApplicationContext().getString(R.string.serbest_1);
		serbest_2=getApplicationContext().getString(R.string.serbest_2);
		tebrik_fu=getApplicationContext().getString(R.string.tebrik_fu);
		tebrik_tm=getApplicationContext().getString(R.string.tebrik_tm);
		tebrik_tma=getApplicationContext().getString(R.string.tebrik_tma);
		puan_ver=getApplicationContext().getString(R.string.puan_ver);		
		share_where=getApplicationContext().getString(R.string.share_where);	
		tebrik_reading=getApplicationContext().getString(R.string.tebrik_reading);
		reading_change_message=getApplicationContext().getString(R.string.reading_change_message);
		reading_change=getApplicationContext().getString(R.string.reading_change);
		serbest_alert=getApplicationContext().getString(R.string.serbest_alert);
		please_wait=getApplicationContext().getString(R.string.please_wait);
		german_desc=getApplicationContext().getString(R.string.german_desc);
		russian_desc=getApplicationContext().getString(R.string.russian_desc);
		spanish_desc=getApplicationContext().getString(R.string.spanish_desc);
		not_solved=getApplicationContext().getString(R.string.not_solved);
		word=getApplicationContext().getString(R.string.word);
		repeat=getApplicationContext().getString(R.string.repeat);
		chat_settings=getApplicationContext().getString(R.string.chat_settings);
		show_mistakes=getApplicationContext().getString(R.string.show_mistakes);
		tamam=getApplicationContext().getString(R.string.tamam);	
		share=getApplicationContext().getString(R.string.share);	
		face_message=getApplicationContext().getString(R.string.face_message);	
		face_visit=getApplicationContext().getString(R.string.face_visit);
		full_tebrik=getApplicationContext().getString(R.string.full_tebrik);	
		full_hata=getApplicationContext().getString(R.string.full_hata);
		go_on=getApplicationContext().getString(R.string.go_on);	
		code_info=getApplicationContext().getString(R.string.code_info);	
		tts_alert=getApplicationContext().getString(R.string.tts_alert);	
		username_message=getApplicationContext().getString(R.string.username_message);	
		connection_alert=getApplicationContext().getString(R.string.connection_alert);	
		banned_alert=getApplicationContext().getString(R.string.banned_alert);	
		
		// startService on a service that is already running does not recreate it, so
		// MyService.onCreate and its timer setup happen once per service instance.
		startService(new Intent(this, MyService.class)); // servisi baslatiyor
		
	}

	/**
	 * Sends a plain-text ACTION_SEND with the support address and subject prefilled; startActivity
	 * is called without a chooser.
	 */
	public void mail(View v){ //mail atmak icin
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { "destek@mail.example" });
		i.putExtra(Intent.EXTRA_SUBJECT, "Kolay \ufffdngilizce");
		startActivity(i);
		
		
	}
	/**
	 * Asks with russian_desc; yes opens russianStoreUrl through an ACTION_VIEW intent, no just
	 * dismisses. spanish and german repeat this shape with their own text and URL.
	 */
	public void russian(View v){
		
		AlertDialog.Builder adb = new AlertDialog.Builder(v.getContext());
	 	adb.setMessage(russian_desc);
	 	adb.setPositiveButton(evet, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent= new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(russianStoreUrl));
				startActivity(intent);
				
			}
		}).setNegativeButton(hayir, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});			
		AlertDialog alertDialog=adb.create();
		alertDialog.show();
	}
	
	/**
	 * Same dialog as russian, with spanish_desc and spanishStoreUrl.
	 */
	public void spanish(View v){
		
		AlertDialog.Builder adb = new AlertDialog.Builder(v.getContext());
	 	adb.setMessage(spanish_desc);
	 	adb.setPositiveButton(evet, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent= new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(spanishStoreUrl));
				startActivity(intent);
				
			}
		}).setNegativeButton(hayir, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});			
		AlertDialog alertDialog=adb.create();
		alertDialog.show();
	}
	
	/**
	 * Settings and chat pass an empty banner, so goPage adds no extra before finishing this
	 * activity.
	 */
	public void settings(View v){
		goPage(SettingsActivity.class,"");
	}
	
	public void chat(View v){
		goPage(ChatActivity.class,""); 
	}
	/**
	 * Same dialog as russian, with german_desc and germanStoreUrl.
	 */
	public void german(View v){
		
		AlertDialog.Builder adb = new AlertDialog.Builder(v.getContext());
	 	adb.setMessage(german_desc);
	 	adb.setPositiveButton(evet, new DialogInterface.OnClickListener() {				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent= new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(germanStoreUrl));
				startActivity(intent);
				
			}
		}).setNegativeButton(hayir, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});			
		AlertDialog alertDialog=adb.create();
		alertDialog.show();
	}
	
	/**
	 * Shows face_message and face_visit separated by a blank line, made from the platform line
	 * separator used twice.
	 */
	public void facebook(View v){
	AlertDialog.Builder adb = new AlertDialog.Builder(v.getContext());
 	adb.setMessage(face_message + System.getProperty("line.separator") + 
			   	System.getProperty("line.separator") + face_visit )
	 	   .setPositiveButton(evet, new DialogInterface.OnClickListener() {		
		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// app-specific URI; the catch then opens the https address instead.
				try {
				     //facebook uygulamasi yuklu ise sayfa uygulamada acilir
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "fb://page/100000000000000")));
					
				} catch (Exception e) {
					//uygulama yoksa sayfa tarayicida acilir
					startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("https://www.facebook.com/examplepage")));	
				}
				
			}
		}).setNegativeButton(hayir, new DialogInterface.OnClickListener() { 			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});			
		AlertDialog ad=adb.create();
		ad.show();
	}
	
	/**
	 * The one caller here that passes a non-empty banner, so KelimeEzberle receives the "banner"
	 * extra.
	 */
	public void kelimeEzberle(View v){
		goPage(KelimeEzberle.class,"banner");
	}
		
	/**
	 * Reached from the options menu; the chooser, titled share_where, lists the apps that accept
	 * plain text, and englishStoreUrl is sent as the text with app_name as subject.
	 */
	public void share(){
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
		    shareIntent.putExtra(Intent.EXTRA_TEXT,englishStoreUrl);
		    startActivity(Intent.createChooser(shareIntent,share_where));
		    
		}
	
	 /**
	  * Reached from the options menu; opens englishStoreUrl rather than playUrl.
	  */
	 public void rate(){
	    	 Intent intent= new Intent(Intent.ACTION_VIEW);
	    	 intent.setData(Uri.parse(englishStoreUrl));
	    	 startActivity(intent);
}

	 /**
	  * The View overload serves a layout click handler and the no-argument one serves the options
	  * menu; both open playUrl.
	  */
	 public void buy(View v){
			Intent intent= new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(playUrl));
			startActivity(intent);
			
		}
	 
	 public void buy(){
			Intent intent= new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(playUrl));
			startActivity(intent);
			
		}
	  
    public void konuAnlatim(View v){
    	goPage(KonularActivity.class,"");	
    }
    
    public void test(View v){
    	goPage(TestKonularActivity.class,"");	
    }
    
    public void hikayeler(View v){
    	goPage(HikayeActivity.class,"");
    }
    
    public void fikralar(View v){
    	goPage(FikraActivity.class,"");
    }
    
    public void paragraf(View v){
    	goPage(ReadingActivity.class,"");	
    }
    
    public void games(View v){
    	goPage(GamesActivity.class,"");	
    }
    
  
	/**
	 * Starts the target screen and then finishes this one, so back from there does not return
	 * here; ReadingActivity, for example, starts MainActivity anew in its own onBackPressed. Any
	 * non-empty banner adds the extra "banner" with the fixed value "banner", not the value passed
	 * in.
	 */
	public void goPage(Class page, String banner){
		Intent intent = new Intent(MainActivity.this,page);
		if( !banner.equals(""))
        intent.putExtra("banner","banner");
		startActivity(intent);
		finish();
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// group Id, unique menu item Id, order, menu item text
		menu.add(0, MENU_SHARE, 0, "Payla\ufffd");
		menu.add(0, MENU_BUY, 0, "Sat\ufffdn Al");
		menu.add(0, MENU_RATE, 0, "Puan ver");
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handled ids return true to consume the event; any other id goes to the superclass.
		switch (item.getItemId()) {
		case MENU_SHARE:
			share();
			break;	
			case MENU_BUY:
				buy();
				break;	
				case MENU_RATE:
					rate();
					break;	
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}
	
	/**
	 * super is not called, so back alone never closes the activity; it closes only through the yes
	 * or rate buttons of this dialog.
	 */
	public void onBackPressed() {
	    
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				   builder.setMessage(exit_message)
				          .setPositiveButton(evet, new DialogInterface.OnClickListener() {
				              public void onClick(DialogInterface dialog, int id) {
				            	  finish(); 
				            	  return; }
				      	       })
				          .setNeutralButton(puan_ver, new DialogInterface.OnClickListener() { // puan ver: magaza sayfasini ac ve cik
				              public void onClick(DialogInterface dialog, int id) {
				            	  Intent intent= new Intent(Intent.ACTION_VIEW);
				            	  intent.setData(Uri.parse(englishStoreUrl));
				         		 startActivity(intent);            
				         		 finish();
				         		 return; }
				      	       })
				          .setNegativeButton(hayir, new DialogInterface.OnClickListener() {
				              // No keeps the user on the home screen.
				              public void onClick(DialogInterface dialog, int id) {
				                  dialog.dismiss(); }
				      	       });
				   AlertDialog alertDialog=builder.create();
	    		   alertDialog.show();
	          
	}

	
}
