/*
 * Lists the reading texts and opens the chosen one in ReadingActivityKonular. konular supplies the
 * shown titles and konularXls the key sent as the "konu" extra, matched by index. onCreate builds
 * one RowItem per title and hands the list to LazyAdapter. Back starts MainActivity again and
 * finishes this screen.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Random;

public class ReadingActivity extends Activity {

	DatabaseHandler db;
	Random random;
	int secilen;
	ArrayList<String> questions;
	ArrayList<String> answers;
	ArrayList<String> list1;
    ArrayList<String> list2; 
	 ArrayList<String> list3; 
	 ArrayList<String> list4; 
	 ArrayList<String> list5; 
	 ArrayList<Integer> kullanilanlar=new ArrayList<Integer>();
	 ListView listview; 
ArrayList<RowItem> rowList;
	
/**
 * Row titles; entry i has to correspond to konularXls[i], and both arrays need the same length
 * because a click indexes konularXls by list position.
 */
final String [] konular={
	
	"Didier Drogba's Career",
		"Kansere Karşı 10 Kural",
		"Storm Cookies",
		"Making Pancakes",
		"Mc Donalds",
		"Easy Way to Lose Weight",
		"The Lion and The Mouse",
		"Kiwi",
		"Birth Control",
		"Happiness",
		"Henry Aaron",
		"Garage Sale",
		"Patrick Henry",
		"Poetry and Story",
		"My Father and the Coach",
		"Breaking Bad",
		"Alice In Wonderland",
		"Hard Times",
		"No Talking In The Restaurant",
		"Paris in China",
		"Soldiers do Shopping",
		"The Brain"
	};
		
final String [] konularXls={
	
	"didierdrogba",
	   	"kanserekarsi",
	   	"stormcookies",
	   	"makingpancakes",
	   	"mcdonalds",
		"easywaystoloseweight",
		"thelion",
		"kiwi",
		"birthcontrol",
		"happiness",
		"henryaron",
	 	"garagesale",
	 	"patrickhenry",
	 	"poetryandstory",
	 	"myfather",
		"breakingbad",
		"aliceinwonderland",
		"hardtimes",
		"notalkingintherestaurant",
		"parisinchina",
		"soldiersdoshopping",
		"thebrain"
		};
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        
        listview = (ListView) findViewById(R.id.listView1);

    	rowList = new ArrayList<RowItem>();
    	
    	for (int i = 0; i < konular.length; i++) {
    	    
    		RowItem item;
    		// With MainActivity.ucretli at 0 the bound is 22, so every index from 0 to 21 gets the
    		// arrow icon; with 2 the bound is 20 and only index 21 would get the cy icon.
    		if(i<=konularXls.length-MainActivity.ucretli)
    			item = new RowItem(R.drawable.ikon, konular[i], R.drawable.arrow);
    		else 
    			item = new RowItem(R.drawable.ikon, konular[i], R.drawable.cy);
    	    
    	    rowList.add(item);
    	}
    	 LazyAdapter la=new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);
    	 listview.setAdapter(la);
 		 // A transparent cache hint stops the list from painting a solid color behind rows while
 		 // scrolling.
 		 listview.setCacheColorHint(Color.TRANSPARENT);
        
         listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 				
 				Intent intent=new Intent(getApplicationContext(),ReadingActivityKonular.class);
 				intent.putExtra("konu", konularXls[position]);
 				startActivity(intent);
				
 			}
 		});
        
        
    }
    
    @Override 
    
    public void onBackPressed(){
    	// Starts MainActivity again, since goPage finished it when this screen was opened.
    	Intent intent= new Intent(getApplicationContext(),MainActivity.class);
		startActivity(intent);
		 finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.test, menu);
        return true;
    }
    
}
