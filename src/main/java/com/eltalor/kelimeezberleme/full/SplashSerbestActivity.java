/*
 * Fills the shared static word lists (words, wantedWords, sents) and then opens
 * SerbestCalismaActivity, doing the work on a background thread while a progress dialog is shown.
 * When DatabaseHandler.getFirst reports a non-zero flag, the lists are rebuilt from the stored
 * rows. Otherwise the bundled words/wordsN.xls assets are read, each row is stored with addWords,
 * and the flag is set with updateFirst. Both paths dismiss the dialog and call goPage, and the
 * thread finishes this activity when it ends.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class SplashSerbestActivity extends Activity {
	public static ArrayList<String> learned;
	public static ArrayList<String> words;
	public static ArrayList<String> sentences;
	public static ArrayList<String> spaceSentences;

	public static ArrayList<String> englishWords;
	ProgressDialog progressDialog;
	public static ArrayList<String> turkishWords;
	public static ArrayList<String> spanishWords;
	public static ArrayList<String> germanWords;
	public static ArrayList<String> chineseWords;

	public static ArrayList<String> portugeseWords;
	public static ArrayList<String> hintWords;
	public static ArrayList<String> japaneseWords;
	public static ArrayList<String> frenchWords;
	public static ArrayList<String> italianWords;
	public static ArrayList<String> arabicWords;
	public static ArrayList<String> russianWords;
	/**
	 * Holds the column picked by MainActivity.langInteger. It is index-aligned with words and
	 * sents, so entry i of all three lists comes from the same row.
	 */
	public static ArrayList<String> wantedWords;

	public static ArrayList<String> sents;
	DatabaseHandler dh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash_serbest);
		progressDialog = ProgressDialog.show(this,
				"Please wait, updating database",
				"It might take 1-2 minutes for this time only");
		// The database read or the xls import runs off the main thread, so the progress dialog
		// stays on screen while it runs.
		Thread iplik = new Thread() {
			public void run() {
				try {

					dh = new DatabaseHandler(getApplicationContext());
					// A non-zero value means an earlier run already imported the xls data, so the
					// lists can be loaded straight from the database.
					int x = dh.getFirst();
					if (x != 0) {
						words = new ArrayList<String>();
						sents = new ArrayList<String>();
						wantedWords = new ArrayList<String>();
						// Each map holds key "0" for the word, "1" for the word in the chosen
						// language and "2" for the sentence. Reading all three keys from one map
						// keeps the three lists aligned.
						ArrayList<HashMap<String, String>> temp = dh
								.getAllWords(MainActivity.langInteger);
						for (int i = 0; i < temp.size(); i++) {
							HashMap<String, String> tmp = temp.get(i);
							words.add(tmp.get("0"));
							wantedWords.add(tmp.get("1"));
							sents.add(tmp.get("2"));
						}
						progressDialog.dismiss();
						goPage();
						// database var
					} else {
						// database yok yani ilk defa
						readWordsFromXls();
						// updateFirst runs only after the import returns, so an import that stops
						// partway still sets the flag, and the next launch reads from the database
						// instead.
						dh.updateFirst();
						// tüm kelimeler kuruyoruz(o anda okunacak kadar)

					}
				} catch (Exception e) {
					// Any exception is printed, and the finally block still closes this splash on
					// every path.
					e.printStackTrace();
				} finally {
					// finish the activity
					SplashSerbestActivity.this.finish();
				}
			}
		};
		iplik.start();

	}

	private void goPage() {
		Intent intent = new Intent(getApplicationContext(),
				SerbestCalismaActivity.class);
		startActivity(intent);

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Builds the three lists and writes every spreadsheet row to the database. It reads words0.xls
	 * up to the file numbered ucretsizSeviye minus ucretli minus one. For example, a difference of
	 * 3 reads words0, words1 and words2, and a difference of zero or less reads no file. The try
	 * wraps the whole loop, so a missing or unreadable file skips the remaining files. The dialog
	 * is still dismissed and the next page still opened.
	 */
	private void readWordsFromXls() {
		words = new ArrayList<String>();
		sents = new ArrayList<String>();
		wantedWords = new ArrayList<String>();

		try {
			String eng = "";
			String tur = "";
			String esp = "";
			String sent = "";
			String space = "";
			String rus = "";
			String ger = "";
			String chi = "";
			String jap = "";
			String fre = "";
			String itl = "";
			String ara = "";
			String por = "";
			String hin = "";
			WorkbookSettings ws = new WorkbookSettings();

			// The encoding has to be set before getWorkbook is called so that cell text is decoded
			// with it.
			ws.setEncoding("8859-9");
			for (int x = 0; x < MainActivity.ucretsizSeviye
					- MainActivity.ucretli; x++) {

				InputStream is = getApplicationContext().getAssets().open(
						"words/words" + x + ".xls");

				Workbook workbook;
				workbook = Workbook.getWorkbook(is, ws);

				Sheet sheet = workbook.getSheet(0);

				// Proper for loops to loop through the Excel file.
				for (int j = 0; j < sheet.getRows(); j++) {
					// Column i picks the language slot. Only column 0 (the word) and column 3 (the
					// sentence) are also collected into lists.
					for (int i = 0; i < sheet.getColumns(); i++) {

						Cell cell = sheet.getCell(i, j);
						switch (i) {
						case 0:
							eng = cell.getContents();
							words.add(eng);
							break;
						case 1:
							tur = cell.getContents();
							break;
						case 2:
							rus = cell.getContents();
							break;
						case 3:
							sent = cell.getContents();
							sents.add(sent);
							break;
						case 4:
							space = cell.getContents();
							break;
						case 5:
							esp = cell.getContents();
							break;
						case 6:
							ger = cell.getContents();
							break;
						case 7:
							chi = cell.getContents();
							break;
						case 8:
							jap = cell.getContents();
							break;
						case 9:
							fre = cell.getContents();
							break;
						case 10:
							itl = cell.getContents();
							break;
						case 11:
							ara = cell.getContents();
							break;
						case 12:
							por = cell.getContents();
							break;
						case 13:
							hin = cell.getContents();
							break;

						}
						// This runs for every column, so the cell whose index equals langInteger
						// is added too. For example, a langInteger of 1 collects column 1 of each
						// row.
						if (i == MainActivity.langInteger)

						{
							wantedWords.add(cell.getContents());
						}

					}
					// One database row is written per sheet row, after all of that row's columns
					// have been read. The last argument stores the text "false".
					dh.addWords(eng, tur, esp, sent, space, rus, ger, chi, jap,
							fre, itl, ara, por, hin, "false");
				}
				// The workbook is closed before its stream so that the next file opens with
				// nothing left held.
				workbook.close();
				is.close();

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}
		// This runs after both success and a caught failure, so the user always leaves the splash
		// screen.
		progressDialog.dismiss();
		goPage();
	}

}
