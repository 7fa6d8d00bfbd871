/*
 * Shows the list of test topics as rows with an icon, the topic title, a "25soru" label and an
 * arrow. Tapping a row starts TestActivity and passes the file name at the same position in
 * konularXls as the "konu" extra. Another branch shows a purchase dialog that opens the app's
 * store page. Pressing back returns to MainActivity instead of the previous screen.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Random;

public class TestKonularActivity extends Activity {
	ArrayList<RowItemForTest> rowList;
	ListView listview;
	ArrayList<String> questions;
	ArrayList<String> optionA;
	ArrayList<String> optionB;
	ArrayList<String> optionC;
	ArrayList<String> optionD;
	ArrayList<String> optionE;
	ArrayList<String> answers;
	DatabaseHandler db;
	ArrayList<Integer> kullanilanlar = new ArrayList<Integer>();

	Random random;
	int secilen;

	/**
	 * Display titles. They must stay index-aligned with konularXls because the clicked position
	 * indexes both arrays. Each holds 30 entries.
	 */
	static final String[] konular = new String[] {

	"Articles", "Verbs", "Adjectives", "Nouns", "Adverbs", "Prepositions",
			"Pronouns", "Modals", "Conjunctions", "Simple Present Tense",

			"Present Continious Tense", "Present Perfect Tense",
			"Present Perfect Continious Tense", "Simple Past Tense",
			"Simple Past Continious Tense", "Past Perfect Tense",

			"Simple Future Tense", "Simple Future Continious Tense",
			"Future Perfect Tense",

			"KPDS 2007 Sonbahar", "KPDS 2007 İlkbahar", "KPDS 2008 Sonbahar",
			"KPDS 2008 İlkbahar", "KPDS 2009 Sonbahar", "KPDS 2009 İlkbahar",
			"KPDS 2010 Sonbahar", "KPDS 2010 İlkbahar", "KPDS 2011 Sonbahar",
			"KPDS 2012 Sonbahar", "KPDS 2012 İlkbahar"

	};

	/**
	 * Asset names under tests/. Only "articles4" contains "4", so only that topic is shown as a
	 * four-choice test. The exam names contain "20", which lets TestActivity run up to 80
	 * questions for them.
	 */
	static final String[] konularXls = new String[] {

	"articles4", "verbs", "adjectives", "nouns", "adverbs", "prepositions",
			"pronouns", "modals", "conjunctions", "simplepresenttense",
			"presentcontinioustense", "presentperfecttense",
			"presentperfectcontinioustense", "simplepasttense",
			"simplepastcontinioustense", "pastperfecttense",
			"simplefuturetense", "simplefuturecontinioustense",
			"futureperfecttense",

			"2007sonbahar", "2007ilkbahar", "2008sonbahar", "2008ilkbahar",
			"2009sonbahar", "2009ilkbahar", "2010sonbahar", "2010ilkbahar",
			"2011sonbahar", "2012sonbahar", "2012ilkbahar"

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_konular);

		listview = (ListView) findViewById(R.id.listView1);

		rowList = new ArrayList<RowItemForTest>();
		for (int i = 0; i < konular.length; i++) {
			RowItemForTest item;
			if (i <= konular.length) {
				item = new RowItemForTest(R.drawable.ikon, konular[i],
						"25soru", R.drawable.arrow);

			} else
				item = new RowItemForTest(R.drawable.ikon, konular[i],
						"25soru", R.drawable.cy);

			rowList.add(item);

		}
		LazyAdapterforTest la = new LazyAdapterforTest(getApplicationContext(),
				R.layout.listview, rowList);
		listview.setAdapter(la);

		// A cache color hint of 0 is transparent, so the list's background shows through while
		// scrolling.
		listview.setCacheColorHint(0);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (position <= konular.length) {
					Intent intent = new Intent(getApplicationContext(),
							TestActivity.class);
					// The row position selects the file name. For example, tapping row 0 sends
					// "articles4", and TestActivity then opens tests/articles4.xls.
					intent.putExtra("konu", konularXls[position]);

					startActivity(intent);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TestKonularActivity.this);
					builder.setMessage(MainActivity.satinal_message)
							.setNegativeButton(MainActivity.hayir,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											dialog.dismiss();

										}
									})
							.setPositiveButton(MainActivity.evet,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											// The positive button opens the store listing with an
											// ACTION_VIEW intent on a market URI.
											Intent intent = new Intent(
													Intent.ACTION_VIEW);
											intent.setData(Uri
													.parse("market://details?id=com.eltalor.kelimeezberleme.full"));
											startActivity(intent);

										}
									});

					AlertDialog alertDialog = builder.create();

					alertDialog.show();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Starts MainActivity and finishes this list, so back leads to the main menu, not to
		// whatever screen opened this one.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.test, menu);

		return true;
	}
}
