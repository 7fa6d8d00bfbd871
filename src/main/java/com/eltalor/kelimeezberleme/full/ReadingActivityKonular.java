/*
 * Runs a multiple-choice reading quiz for one topic. onCreate takes the topic name from the intent
 * extra "konu", loads the questions, four choices and answer letters from the asset spreadsheet
 * reading/<konu>.xls into six parallel lists, and shows the passage reading/<konu>.html in a
 * WebView. The field soru is the shared index into those lists: updateViews draws the question at
 * that index and kontrol arms the four choice views for it. A tap on a choice scores it into dogru
 * or yanlis, colours the views and disarms all four until the next-question button moves soru on
 * and arms them again.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class ReadingActivityKonular extends Activity{
	

	TextView question;
	String questionsParagraph;
    WebView paragraph;

	Button yenisoru;
	Button sonuc;

	
	private TextView choice1;
	private TextView choice2;
	private TextView choice3;
	private TextView choice4;
	

	
	String Cevap;

	/**
	 * Parallel lists filled row by row by getQuestionsAndAnswers; entry n of each list belongs to
	 * the same question, and soru indexes all of them.
	 */
	ArrayList<String> questions;
	ArrayList<String> choicesA;
	ArrayList<String> choicesB;
	ArrayList<String> choicesC;
	ArrayList<String> choicesD;
	ArrayList<String> answers;

	ArrayList<Integer> yanlisSorularIndex;
	
	/**
	 * Running score for the whole quiz; it is never reset, so both the summary and the result
	 * dialog count every question answered so far.
	 */
	int dogru = 0;
	int yanlis = 0;
	int yanlisSoru = -1;
	
	/**
	 * Zero-based index of the question on screen; only the next-question button changes it, and
	 * only ever upward.
	 */
	int soru=0;
	boolean yanlisSorular = false;
	String konu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading_activity_konular);
		
		Bundle extras = getIntent().getExtras();
		konu = extras.getString("konu");
		// The lists must be loaded here, before updateViews runs further down, because updateViews
		// reads them at index 0.
		getQuestionsAndAnswers(konu);
		paragraph = (WebView) findViewById(R.id.paragraph);
		question = (TextView) findViewById(R.id.soru);
		choice1 = (TextView) findViewById(R.id.a1);
		choice2 = (TextView) findViewById(R.id.a2);
		choice3 = (TextView) findViewById(R.id.a3);
		choice4 = (TextView) findViewById(R.id.a4);
		question.setTextColor(Color.WHITE);
		paragraph.loadUrl("file:///android_asset/reading/"+konu+".html");
		yenisoru = (Button) findViewById(R.id.button1);
		sonuc = (Button) findViewById(R.id.button2);
				
			
				yanlisSorularIndex = new ArrayList<Integer>();
				updateViews();
				kontrol();
				
					yenisoru.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// soru is moved on before the bounds test, so after the last question it
						// passes the list size and every further press shows the summary dialog
						// again.
						soru++;
						if(soru < questions.size()){
							updateViews();
							kontrol();
							// Highlights from the previous answer are cleared only here, after the
							// new question text and listeners are in place.
							choice1.setBackgroundColor(Color.TRANSPARENT);
							choice2.setBackgroundColor(Color.TRANSPARENT);
							choice3.setBackgroundColor(Color.TRANSPARENT);
							choice4.setBackgroundColor(Color.TRANSPARENT);
						}
						else{
							final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
							builder
									.setMessage(MainActivity.tebrik_reading+System.getProperty("line.separator")+System.getProperty("line.separator")+MainActivity.d_sayi+" : " + dogru+System.getProperty("line.separator")+System.getProperty("line.separator")+MainActivity.y_sayi+" : "+yanlis+System.getProperty("line.separator")+System.getProperty("line.separator")+System.getProperty("line.separator")+MainActivity.reading_change_message)
									.setPositiveButton(MainActivity.main_menu,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													final Intent intent = new Intent(getApplicationContext(),
															MainActivity.class);
													startActivity(intent);
												}
											});
							builder
									.setNegativeButton(MainActivity.reading_change,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													final Intent intent = new Intent(getApplicationContext(),
															ReadingActivity.class);
													startActivity(intent);
												}
											});
							final AlertDialog alertDialog = builder.create();
							alertDialog.show();									
						}
									
					}
				});
				
				sonuc.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Truncated percentage of correct answers: 3 right and 1 wrong gives 300/4
						// = 75.0, shown as %75, and 2 right out of 3 gives 66.67, shown as %66.
						// With no answers yet, 0f/0 is NaN and the int cast turns it into 0.
						final float d = (dogru*100f)/(yanlis+dogru);
						Cevap = MainActivity.d_sayi+dogru+System.getProperty("line.separator")+MainActivity.y_sayi + yanlis;
						Cevap +=  System.getProperty("line.separator")+MainActivity.b_yuzde +" :%"+(int)d;
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReadingActivityKonular.this);
						alertDialogBuilder.setMessage(Cevap).setCancelable(true);
		 
						final AlertDialog alertDialog = alertDialogBuilder.create();  
						    alertDialog.show();	
						};
					});	
			}

	private void updateViews() {
	// soru+1 is added as numbers before the string join, so index 0 is shown as "1 . ".
	question.setText(soru+1 + " . " + questions.get(soru));
	choice1.setText("a) " + choicesA.get(soru));
	choice2.setText("b) " + choicesB.get(soru));
	choice3.setText("c) " + choicesC.get(soru));
	choice4.setText("d) " + choicesD.get(soru));
}


	/**
	 * Marks the correct choice green; it is called after a wrong pick, so the user sees both the
	 * red choice and the right one.
	 */
	private void dogruyugoster() {
		if(answers.get(soru).equals("A")){
			choice1.setBackgroundColor(Color.GREEN);
		}
		if(answers.get(soru).equals("B")){
			choice2.setBackgroundColor(Color.GREEN);
		}
		if(answers.get(soru).equals("C")){
			choice3.setBackgroundColor(Color.GREEN);
		}
		if(answers.get(soru).equals("D")){
			choice4.setBackgroundColor(Color.GREEN);
		}
	}


	/**
	 * Attaches one listener per choice for the current question. Each listener compares its own
	 * letter with answers at soru, adds to dogru or yanlis and then removes all four listeners, so
	 * a question can be scored only once. It must be called again for every new question.
	 */
	public void kontrol(){
				
				choice1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(answers.get(soru).equals("A")){
							dogru++;
							choice1.setBackgroundColor(Color.GREEN);					
						}
						else {
							yanlis++;
							choice1.setBackgroundColor(Color.RED);
							dogruyugoster();
						}
						cancelClickListeners();
					}
				});
				
				choice2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(answers.get(soru).equals("B")){
							dogru++;
							choice2.setBackgroundColor(Color.GREEN);

					}
					else {
						yanlis++;
						choice2.setBackgroundColor(Color.RED);
						dogruyugoster();
					}
						cancelClickListeners();
					}

				});
				choice3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(answers.get(soru).equals("C")){
							dogru++;
							choice3.setBackgroundColor(Color.GREEN);					
						}
						else {
							yanlis++;
							choice3.setBackgroundColor(Color.RED);
							dogruyugoster();
						}
						cancelClickListeners();
					}
				});
				
				choice4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(answers.get(soru).equals("D")){
							dogru++;
							choice4.setBackgroundColor(Color.GREEN);					
						}
						else {
							yanlis++;
							choice4.setBackgroundColor(Color.RED);
							dogruyugoster();
						}
						cancelClickListeners();
					}
				});
					
			}
	
	/**
	 * Reads sheet 0 of the workbook, where each row is one question: column 0 holds the question
	 * text, columns 1 to 4 the choices, and column 5 the answer letter. Columns past 5 are
	 * ignored, and every row, the first one included, is taken as a question. On an IOException or
	 * BiffException the stack trace is printed and the lists are left as they are.
	 */
	private void getQuestionsAndAnswers(String name) {
		questions = new ArrayList<String>();
		choicesA = new ArrayList<String>();
		choicesB = new ArrayList<String>();
		choicesC = new ArrayList<String>();
		choicesD = new ArrayList<String>();
		answers = new ArrayList<String>();
		try{
			Workbook w; 
			WorkbookSettings ws = new WorkbookSettings();
			// Cell text is decoded as ISO 8859-9, the Latin character set that includes the
			// Turkish letters.
			ws.setEncoding("8859-9");
			InputStream is = getApplicationContext().getAssets().open("reading/"+name+".xls");
			w = Workbook.getWorkbook(is,ws);
			Sheet sheet = w.getSheet(0);
			Cell cell;
			for (int j = 0; j < sheet.getRows(); j++) {
			
				  for (int i = 0; i < sheet.getColumns(); i++) {
					  cell = sheet.getCell(i,j);
					  switch(i){
					  case 0:
					  		questions.add(cell.getContents());
					  		break;
					  case 1:
					        choicesA.add(cell.getContents());
					        break;
					  case 2:
							choicesB.add(cell.getContents());
					        break;
					  case 3:
					        choicesC.add(cell.getContents());
					        break;
					  case 4:
					        choicesD.add(cell.getContents()); 
					   	    break;
					  case 5:
							// the sheet's answer letters are one ahead of the choices
							if(cell.getContents().equals("B"))
								answers.add("A");
							else if(cell.getContents().equals("C"))
								answers.add("B");
							else if(cell.getContents().equals("D"))
								answers.add("C");
							else if(cell.getContents().equals("E"))
								answers.add("D");	
					        break;					  
					  }
					}
				}
			w.close();
			is.close();
		
			
		} catch (IOException e) {e.printStackTrace(); 
		} catch (BiffException e) {e.printStackTrace();}
		
	}
	
	/**
	 * Setting the listeners to null stops any later tap on a choice from scoring the same question
	 * again.
	 */
	private void cancelClickListeners() {						
		choice1.setOnClickListener(null);
		choice2.setOnClickListener(null);
		choice3.setOnClickListener(null);
		choice4.setOnClickListener(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated; returning true only lets the options menu be shown.
		return true;
	}
	
	



}
