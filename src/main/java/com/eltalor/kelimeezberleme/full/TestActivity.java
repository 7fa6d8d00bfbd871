/*
 * Runs a multiple-choice quiz from the tests/<konu>.xls asset, where konu comes from the intent
 * extra. onCreate calls initializeWidgets first, which loads the row-aligned question, option and
 * answer lists and binds the five choice views, and then fillContents, which shows the question at
 * soruIndex. controlAnswer scores a tap against getAnswer and adds to LevelActivity.dogru or
 * yanlis, and yeniSoru moves to the next question or shows the totals. A konu containing "4" means
 * a four-choice test, so the fifth choice is hidden and left empty.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class TestActivity extends Activity {

	/**
	 * Index (0 to 4) in choises of the correct option. It is set as a side effect of getAnswer and
	 * read straight after in controlAnswer.
	 */
	int currentResult;
	ArrayList<String> questions;
	private TextView question;
	private TextView choice1;
	private TextView choice2;
	private TextView choice3;
	private TextView choice4;
	private TextView choice5;
	ArrayList<String> optionA;
	ArrayList<String> optionB;
	ArrayList<String> optionC;
	ArrayList<String> optionD;
	ArrayList<String> optionE;
	/**
	 * Zero-based position shared by every list. It is shown to the user as soruIndex + 1.
	 */
	int soruIndex = 0;
	String Cevap;
	String konu;

	ArrayList<String> answers;
	ArrayList<TextView> choises;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);

		initializeWidgets();
		fillContents();
		LevelActivity.resetScores();
	}

	/**
	 * soruIndex is increased before the checks. Every test shows 20 questions, indexes 0 to 19,
	 * and a konu containing "20" continues to 80, up to index 79. For example, pressing next on
	 * question 20 sets soruIndex to 20. That stops a grammar topic and opens the result dialog,
	 * but an exam topic goes on. The colors and enabled state are reset because controlAnswer
	 * turned them off.
	 */
	public void yeniSoru(View view) {
		soruIndex++;
		if (soruIndex <= 19) {
			for (TextView tv : choises) {
				tv.setTextColor(Color.BLACK);
				tv.setEnabled(true);
			}
			fillContents();
		} else {
			if (soruIndex <= 79 && konu.contains("20")) {
				for (TextView tv : choises) {
					tv.setTextColor(Color.BLACK);
					tv.setEnabled(true);
				}
				fillContents();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						view.getContext());
				// The message joins the congratulation text with the totals of correct and wrong
				// answers, separated by blank lines made from the platform line separator.
				builder.setMessage(
						MainActivity.tebrik_message
								+ System.getProperty("line.separator")
								+ System.getProperty("line.separator")
								+ MainActivity.d_sayi + LevelActivity.dogru
								+ System.getProperty("line.separator")
								+ System.getProperty("line.separator")
								+ MainActivity.y_sayi + LevelActivity.yanlis
								+ System.getProperty("line.separator")
								+ System.getProperty("line.separator")
								+ System.getProperty("line.separator")
								+ MainActivity.change_level)
						.setPositiveButton(MainActivity.main_menu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												getApplicationContext(),
												MainActivity.class);
										startActivity(intent);
									}
								})
						.setNegativeButton(MainActivity.change_level_s,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												getApplicationContext(),
												TestKonularActivity.class);
										startActivity(intent);

									}
								});

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		}

	}

	/**
	 * Shows the current score text from LevelActivity in a dialog the user can cancel.
	 */
	public void hesapla(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage(LevelActivity.messageString()).setCancelable(true);
		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	private void fillContents() {
		// Each option gets a three-character prefix such as "a) ". controlAnswer removes it with
		// substring(3) before comparing, so the two must stay in step.
		question.setText(soruIndex + 1 + " . " + questions.get(soruIndex));
		choice1.setText("a) " + optionA.get(soruIndex));
		choice2.setText("b) " + optionB.get(soruIndex));
		choice3.setText("c) " + optionC.get(soruIndex));
		choice4.setText("d) " + optionD.get(soruIndex));
		if (!konu.contains("4"))
			choice5.setText("e) " + optionE.get(soruIndex));

	}

	private void initializeWidgets() {
		Bundle extras = getIntent().getExtras();
		konu = extras.getString("konu");
		getQuestionsAndAnswers(konu);
		choises = new ArrayList<TextView>();

		question = (TextView) findViewById(R.id.textView1);

		choice1 = (TextView) findViewById(R.id.textView2);
		choice2 = (TextView) findViewById(R.id.textView3);
		choice3 = (TextView) findViewById(R.id.textView4);
		choice4 = (TextView) findViewById(R.id.textView5);
		choice5 = (TextView) findViewById(R.id.textView6);

		choises.add(choice1);
		choises.add(choice2);
		choises.add(choice3);
		choises.add(choice4);
		choises.add(choice5);
		if (konu.contains("4"))
			choice5.setVisibility(View.INVISIBLE);

	}

	/**
	 * Maps the answer letter of the current row, A to E, to its choice index and option text. For
	 * example, "C" gives currentResult 2 and optionC's text. Any other letter returns an empty
	 * string and leaves currentResult unchanged.
	 */
	private String getAnswer() {
		String result = "";
		if (answers.get(soruIndex).equals("A")) {
			currentResult = 0;
			result = optionA.get(soruIndex);
		} else if (answers.get(soruIndex).equals("B")) {
			currentResult = 1;
			result = optionB.get(soruIndex);

		} else if (answers.get(soruIndex).equals("C")) {
			currentResult = 2;
			result = optionC.get(soruIndex);

		} else if (answers.get(soruIndex).equals("D")) {
			currentResult = 3;
			result = optionD.get(soruIndex);

		} else if (answers.get(soruIndex).equals("E")) {
			currentResult = 4;
			result = optionE.get(soruIndex);

		}

		return result;
	}

	/**
	 * Compares the text of the tapped option, without its prefix, to the correct option's text.
	 * For example, "c) went" becomes "went". Matching is by text, so an option whose text equals
	 * the correct one also counts as right.
	 */
	public void controlAnswer(View view) {
		TextView chosed = (TextView) view;

		String answer = chosed.getText().toString().substring(3);

		String result = getAnswer(); // Doğru cevap

		if (answer.equals(result)) {
			chosed.setTextColor(Color.GREEN);
			LevelActivity.dogru++;
		} else {
			chosed.setTextColor(Color.RED);
			// Marks the correct choice green through its index, so a wrong tap shows both the
			// chosen answer and the right one.
			choises.get(currentResult).setTextColor(Color.GREEN);
			LevelActivity.yanlis++;
		}
		// Disabling all five choices keeps each question from being scored more than once, until
		// yeniSoru turns them back on.
		for (TextView view2 : choises) {
			view2.setEnabled(false);

		}
	}

	/**
	 * Each sheet row adds one entry to each list by column, so index j means the same question in
	 * all of them. The workbook uses default settings, unlike the word import. On a read error the
	 * lists stay empty or partly filled.
	 */
	private void getQuestionsAndAnswers(String name) {
		questions = new ArrayList<String>();
		optionA = new ArrayList<String>();
		optionB = new ArrayList<String>();
		optionC = new ArrayList<String>();
		optionD = new ArrayList<String>();
		optionE = new ArrayList<String>();
		answers = new ArrayList<String>();
		try {
			// Get the workbook instance for XLS file

			InputStream is = getApplicationContext().getAssets().open(
					"tests/" + name + ".xls");

			Workbook workbook;
			workbook = Workbook.getWorkbook(is);
			Sheet sheet = workbook.getSheet(0);
			// Four-choice files keep the answer letter in column 5, five-choice files in column 6.
			// This matches the "4" check in fillContents and initializeWidgets.
			if (name.contains("4")) {
				// four choices per question, answer in column 5
				for (int j = 0; j < sheet.getRows(); j++) {

					for (int i = 0; i < sheet.getColumns(); i++) {
						Cell cell = sheet.getCell(i, j);
						switch (i) {
						case 0:
							questions.add(cell.getContents());
							break;
						case 1:
							optionA.add(cell.getContents());
							break;
						case 2:
							optionB.add(cell.getContents());
							break;
						case 3:
							optionC.add(cell.getContents());
							break;

						case 4:
							optionD.add(cell.getContents());
							break;

						case 5:
							answers.add(cell.getContents());
							break;

						}
					}

				}
			} else {
				for (int j = 0; j < sheet.getRows(); j++) {

					for (int i = 0; i < sheet.getColumns(); i++) {
						Cell cell = sheet.getCell(i, j);
						switch (i) {
						case 0:
							questions.add(cell.getContents());
							break;
						case 1:
							optionA.add(cell.getContents());
							break;
						case 2:
							optionB.add(cell.getContents());
							break;
						case 3:
							optionC.add(cell.getContents());
							break;

						case 4:
							optionD.add(cell.getContents());
							break;
						case 5:
							optionE.add(cell.getContents());
							break;
						case 6:
							answers.add(cell.getContents());
							break;

						}
					}

				}
			}
			// Closes the workbook and then the asset stream, after every row has been copied.
			workbook.close();
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
