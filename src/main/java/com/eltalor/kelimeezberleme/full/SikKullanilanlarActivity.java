/*
 * Reads the frequently used words sheet once in onCreate into rows, then lists each row as plain
 * text in the platform's simple one-line layout; Back leaves for KelimeEzberle rather than
 * MainActivity.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

/**
 * Frequently used words: one "word - meaning" row per line of words/sikkullanilanlar.xls, column 0
 * the English word and column MainActivity.langInteger its meaning, as in the level sheets.
 */
public class SikKullanilanlarActivity extends Activity {

	ArrayList<String> rows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sik_kullanilanlar);
		readWordsFromXls();
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	private void readWordsFromXls() {
		rows = new ArrayList<String>();
		try {
			WorkbookSettings ws = new WorkbookSettings();
			// The sheet is decoded as ISO 8859-9, the Turkish Latin set, so letters such as ş and
			// ğ come out right.
			ws.setEncoding("8859-9");
			Workbook workbook = Workbook.getWorkbook(getApplicationContext().getAssets().open("words/sikkullanilanlar.xls"), ws);
			Sheet sheet = workbook.getSheet(0);
			// Each row of the first sheet becomes one entry; with langInteger 1, an entry is
			// column 0, then " - ", then column 1.
			for (int j = 0; j < sheet.getRows(); j++) {
				rows.add(sheet.getCell(0, j).getContents() + " - " + sheet.getCell(MainActivity.langInteger, j).getContents());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), KelimeEzberle.class);
		startActivity(intent);
		finish();
	}
}
