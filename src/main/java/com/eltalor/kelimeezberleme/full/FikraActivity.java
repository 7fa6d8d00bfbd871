/*
 * Lists the jokes named in values and, on a tap, shows the matching HTML page from the fikralar
 * asset folder in a WebView that takes the list's place. values holds the titles shown and
 * valuesUse the file names at the same positions, so the two arrays must keep the same order and
 * length. Back first returns from a page to the list and only then leaves for MainActivity.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

public class FikraActivity extends Activity {

	ListView listView;
	WebView myweb;
	ImageButton closebtn;
	ArrayList<RowItem> rowList;
	
	final String[] values = new String[] { 
			"How to be a decent man",			
			"The Honey and Vinegar",
			"I\u2019m A Light Bulb",
			"Whose side are you on? Mine or the bear's?",
			"Only he would understand me",
			"The Scholar",
			"The measure of earth",
			"The Balance of the Earth",
			"The spectacles",
			"Bath Tip",
			"So that everyone would know",
			"The Turkey",
			"A Lesson About Blood Circulation",
			"The Cap",
			"The Cauldron Gave Birth",
			"The meal cooked over a candlelight",
			"Any idiots in the room?",
			"The Tenth Village",
			"Professional Advice",
			"What's that to you?",
			"I am Running After My Voice",
			"What if I'd been on it",
			"What if it does",
			"The fan",
			"The steam from the dish and the sound from the coins"};
	
	final String[] valuesUse = new String[] {
			"adamolmak",
			"balilesirke",
			"benbirampulum",
			"bendenyanamisin",
			"beniancakoanlar",
			"bilgin",
			"dunyakacmetre",
			"dunyanindengesi",
			"gozluk",
			"hamambahsisi",
			"herkesanlasindiye",
			"hindi",
			"kandolasimi",
			"kavuk",
			"kazandogurdu",
			"mumatesiylepisenyemek",
			"odadakiaptal",
			"onuncukoy",
			"profesyoneltavsiye",
			"sanane",
			"sesiminaraksindankosuyorum",
			"yabenustundeolsaydim",
			"yatutarsa",
			"yelpaze",
			"yemeginbugusuparaninsesi"};
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fikra);
		rowList = new ArrayList<RowItem>();
		RowItem ri;
		for(int i=0;i<values.length;i++){
			// Rows up to index values.length - ucretli get the arrow icon and later ones the cy
			// icon; for example, if ucretli were 5, indexes 0 to 20 of the 25 get the arrow.
			if(i<=values.length-MainActivity.ucretli){
				ri = new RowItem(R.drawable.ikon, values[i], R.drawable.arrow);
			}else{
				ri = new RowItem(R.drawable.ikon, values[i], R.drawable.cy);
			}
			rowList.add(ri);
		}
		
		LazyAdapter adapter = new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);

		myweb = (WebView) findViewById(R.id.myweb);
		listView = (ListView) findViewById(R.id.listView);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		      @Override
		      public void onItemClick(AdapterView<?> parent, View view,
		          int position, long id) {
		        // position indexes valuesUse directly, so the tapped title's own file name is
		        // loaded.
		        myweb.loadUrl("file:///android_asset/fikralar/"+valuesUse[position]+".html");
		        // Only one of the list and the page is visible at a time; onBackPressed checks
		        // which one to decide what Back does.
		        listView.setVisibility(View.GONE);
		        myweb.setVisibility(View.VISIBLE);
		      }		

		    });
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onBackPressed() {
		if(myweb.getVisibility() == View.VISIBLE){
			myweb.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}else{
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
