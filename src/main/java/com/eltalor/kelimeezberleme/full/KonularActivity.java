package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Grammar lessons on the topics of the test list (its first 19 titles). A tap shows
 * assets/konular/<file>.html, the file named as that topic's test.
 */
public class KonularActivity extends Activity {

	static final int KONU_SAYISI = 19;
	ListView listView;
	WebView myweb;
	ArrayList<RowItem> rowList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fikra);
		rowList = new ArrayList<RowItem>();
		for (int i = 0; i < KONU_SAYISI; i++) {
			rowList.add(new RowItem(R.drawable.ikon, TestKonularActivity.konular[i], R.drawable.arrow));
		}
		LazyAdapter adapter = new LazyAdapter(getApplicationContext(), R.layout.listview, rowList);

		myweb = (WebView) findViewById(R.id.myweb);
		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				myweb.loadUrl("file:///android_asset/konular/" + TestKonularActivity.konularXls[position] + ".html");
				listView.setVisibility(View.GONE);
				myweb.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open page; from the list it leaves for MainActivity.
		if (myweb.getVisibility() == View.VISIBLE) {
			myweb.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
