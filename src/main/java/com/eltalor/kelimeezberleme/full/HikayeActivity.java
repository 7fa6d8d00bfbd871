/*
 * Shows a list of story titles and, when one is tapped, loads the matching bundled HTML page into
 * a WebView on the same screen. The two string arrays are parallel: the row at position n shows
 * values[n], and its click loads valuesUse[n]. Both arrays must therefore keep the same order and
 * length (37 each). The list and the WebView swap visibility, and the back key swaps them back
 * before it leaves for MainActivity.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class HikayeActivity extends Activity {

	ArrayList<RowItem> rowList;
	ListView listView;
	WebView myweb;
	int advertIndex=0;
	
	/**
	 * The title at index 8 and the one at index 33 are the same text, but each is paired with a
	 * different file name in valuesUse.
	 */
	final String[] values=new String[]{"THE OCTOPUS","THE WHITE HOUSE GHOSTS","JACKAL","CATS AND RATS","PRETTY BIRD","OSTRICH WITH THE LION",
			"TWO DRAGON AND KING","ELEPHANT BOY","FABLE OF OLD WOMAN","POOR AHMET","POOR FISH","BRUSH YOUR TEETH, \u015e\u00dcKR\u00dc","A HAUNTED HOUSE",
			"THE FIRST TEARS","THE LOST RING","KELOGLAN AND NASREDDIN HODJA","KELOĞLAN WITH CLOUDS","SWALLOW AND SPARROW","LAME DUCK","LEOPARD",
			"MIGRATION","MONKEY AND THE BOAR FAMILY","IF I LIVE TO SEE IT","PUPPETEER","RUNNING PENGUIN","JESTER MAN","CINDRELLA","RABBIT",
			"THE BEAR LAKE MONSTER","THE KANGAROO WITHOUT IT'S CHILD","THE ROCKING-HORSE WINNER","FOX","FOX MARKET","FABLE OF OLD WOMAN",
			"YUKA","ZEBRA WITH WOLF","ZORRO"};
	final String [] valuesUse=new String[]{"ahtapot","beyazsarayhayaletleri","cakal","catsandrats","cicikus","devekusuileaslan",
			"dragonking","elephantboy","fableofoldwoman","fakirahmet","fakirbalik","fircaladislerinisukru","hayaletliev","ilkgozyaslari",
			"kayipyuzuk","keloglanilenasreddinhoca","keloglanwithclouds","kirlangicileserce","lameduck","leopar","migration","monkenyand",
			"omrumyeterse","puppeteer","runningpenguins","sakaciadam","sindrella","tavsan","thebearlake","thekangaroo",
			"therockinghorsewinner","tilki","tilkimarket","yaslikadinmasali","yuka","zebrailekurt","zorro"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hikaye);
			
		rowList = new ArrayList<RowItem>();
		for (int i = 0; i < values.length; i++) {
		    RowItem item1;
			// Rows up to index values.length - ucretli get the arrow icon and later rows get the
			// other icon. For example, if ucretli were 10, indices 0 to 27 (28 rows, because of
			// the <=) get the arrow and 28 to 36 do not.
			if (i<=values.length-MainActivity.ucretli) {
			    item1 = new RowItem(R.drawable.ikon, values[i],R.drawable.arrow);
			 }else {
					 item1 = new RowItem(R.drawable.ikon, values[i],R.drawable.cy); 
			}
		    rowList.add(item1);
		}
		
		LazyAdapter la = new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);
				
		
		myweb = (WebView) findViewById(R.id.myweb); 
		listView = (ListView) findViewById(R.id.listView);
		
		listView.setAdapter(la);
		listView.setCacheColorHint(0);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	 
	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	             int position, long id) {
	        	 String folder = "hikayeler-en";
	        	 // Only the exact locale "tr" picks the Turkish folder; every other value uses the
	        	 // English one.
	        	 if(MainActivity.deviceLocale.equals("tr")) folder = "hikayeler";
	        	 myweb.loadUrl( "file:///android_asset/"+folder+"/"+valuesUse[position]+".html");
	        	 // onBackPressed checks the WebView's visibility to tell whether a story is open.
	        	 listView.setVisibility(View.GONE);
	        	 myweb.setVisibility(View.VISIBLE);
	        	 advertIndex++;

	          }
	 
	     }); 
		 
		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		return true;
	}
	@Override
	public void onBackPressed() {
		// While a story is shown, back only returns to the list; otherwise it starts MainActivity
		// and finishes this activity.
		if (myweb.getVisibility() == View.VISIBLE) {
			myweb.setVisibility(View.GONE);listView.setVisibility(View.VISIBLE);
		} else {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
