/*
 * Runs a quiz over irregular verbs read from the bundled duzensiz.xls asset, where each row gives
 * three verb forms, a meaning and three example sentences. onCreate resets the shared scores,
 * loads the seven parallel column lists and then shows row index. For each row, initializeWidgets
 * picks one of the three sentences at random and stores the form at the same position as the
 * answer, while the three buttons always show the forms in column order. controlAnswer scores one
 * tap per row and nextClicked moves to the next row. After the last row, a dialog reports the
 * counts and offers a restart or the main menu.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class DuzensizFiillerActivity extends Activity {

	/**
	 * Parallel lists filled column by column from the sheet: entry k of every list comes from row
	 * k, so one index selects a whole verb with its meaning and sentences.
	 */
	ArrayList<String> wordChoices1;
	ArrayList<String> wordChoices2;
	ArrayList<String> wordChoices3;
	ArrayList<String> meanings;
	
	ArrayList<String> sentences1;
	ArrayList<String> sentences2;
	ArrayList<String> sentences3;
	/**
	 * index is the current row; d_sayi and y_sayi count right and wrong answers for this run and
	 * are copied into LevelActivity's shared scores; randomValue (0 to 2) chooses which form the
	 * shown sentence asks for.
	 */
	int index = 0, d_sayi = 0, y_sayi = 0, randomValue;
	String currentWord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_duzensiz_fiiller);
	 LevelActivity.resetScores();
	 
	 // The lists must be filled before initializeWidgets reads entry index from them.
	 readWordsFromXls();
	 initializeWidgets();
	}
	
	public void hesapla(View view){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder
			.setMessage(LevelActivity.messageString())
			.setCancelable(true);

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	private void initializeWidgets(){
		TextView sentences = (TextView) findViewById(R.id.sentences);
		Button b1 = (Button) findViewById(R.id.btn1);
		Button b2 = (Button) findViewById(R.id.btn2);
		Button b3 = (Button) findViewById(R.id.btn3);
		// For example, randomValue 1 shows sentences2 and makes wordChoices2 the expected answer,
		// so the button showing the second form is the correct one.
		randomValue = new Random().nextInt(3);
		switch(randomValue){
		case 0:
			sentences.setText(sentences1.get(index));
			currentWord = wordChoices1.get(index);
			break;
		case 1:
			sentences.setText(sentences2.get(index));
			currentWord = wordChoices2.get(index);
			break;
		case 2:
			sentences.setText(sentences3.get(index));
			currentWord = wordChoices3.get(index);
			break;
		}

		b1.setText(wordChoices1.get(index));
		b2.setText(wordChoices2.get(index));
		b3.setText(wordChoices3.get(index));
		b1.setBackgroundResource(android.R.drawable.btn_default);
		b2.setBackgroundResource(android.R.drawable.btn_default);
		b3.setBackgroundResource(android.R.drawable.btn_default);
		// Hide the meaning revealed for the previous row and restore the default button look
		// before the next answer.
		findViewById(R.id.mean).setVisibility(View.INVISIBLE);
		//Enable buttons
		b1.setClickable(true);
		b2.setClickable(true);
		b3.setClickable(true);
	}
	
	public void mean(View view){
		TextView mn = (TextView) findViewById(R.id.mean);
		mn.setVisibility(View.VISIBLE);
		mn.setTextColor(android.graphics.Color.BLACK);
		mn.setText(meanings.get(index));
	}
	
	public void controlAnswer(View view){
		Button btn = (Button) view;
		// Compares by text, so if two forms of a verb are spelled the same, either of their
		// buttons counts as correct.
		if(btn.getText().toString().equals(currentWord)){
			LevelActivity.dogru = ++d_sayi;
			btn.setBackgroundResource(R.drawable.button_white_green);
		}
		else{
			LevelActivity.yanlis = ++y_sayi;
			btn.setBackgroundResource(R.drawable.button_white_red);
		}
		//disable buttons
		findViewById(R.id.btn1).setClickable(false);
		findViewById(R.id.btn2).setClickable(false);
		findViewById(R.id.btn3).setClickable(false);
	}


	public void nextClicked(View view){
		index++;
		// After the last row, index equals the list size and the summary dialog is shown instead
		// of reading past the end.
		if(index < wordChoices1.size()){
			initializeWidgets();
		}
		else{
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setMessage(MainActivity.tebrik_message+System.getProperty("line.separator")+
			System.getProperty("line.separator")+MainActivity.d_sayi +" : "+ d_sayi+System.getProperty("line.separator")+
			System.getProperty("line.separator")+MainActivity.y_sayi +" : "+ y_sayi+System.getProperty("line.separator")+
			System.getProperty("line.separator")+
			System.getProperty("line.separator")+MainActivity.tebrik_tma)
			       .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			 				startActivity(intent);
			 				finish();
			           }
			       })
			       .setNegativeButton("Tekrar et", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   // Restarting the activity rereads the sheet and resets the scores in
			        	   // onCreate, so the run begins again at row 0.
			        	   Intent intent = new Intent(getApplicationContext(), DuzensizFiillerActivity.class);
			  				startActivity(intent);
			  				finish();
			           }
			       });
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), KelimeEzberle.class);
		startActivity(intent);
		finish();
    }
	
	
	/*
	 * reads the words from .xls format.
	 */
	private void readWordsFromXls(){
		wordChoices1 = new ArrayList<String>();
		wordChoices2 = new ArrayList<String>();
		wordChoices3 = new ArrayList<String>();
		meanings = new ArrayList<String>();
		sentences1 = new ArrayList<String>();
		sentences2 = new ArrayList<String>();
		sentences3 = new ArrayList<String>();
		try{

			//create workbok, instace of sheet and set the encoding to get proper values
			WorkbookSettings ws = new WorkbookSettings();
		    ws.setEncoding("8859-9");
			InputStream is = getApplicationContext().getAssets().open("words/duzensiz.xls");
			Workbook workbook = Workbook.getWorkbook(is,ws);
			Sheet sheet = workbook.getSheet(0);
			// Reads a fixed 85 rows; within each row columns 0 to 6 go to the seven lists in order
			// and any further columns are skipped.
			for(int j=0;j<85;j++){
				for(int i=0;i<sheet.getColumns();i++){
					Cell cell = sheet.getCell(i, j);
					if(i==0){
						wordChoices1.add(cell.getContents());
					}else if(i==1){
						wordChoices2.add(cell.getContents());
					}else if(i==2){
						wordChoices3.add(cell.getContents());
					}else if(i==3){
						meanings.add(cell.getContents());
					}else if(i==4){
						sentences1.add(cell.getContents());
					}else if(i==5){
						sentences2.add(cell.getContents());
					}else if(i==6){
						sentences3.add(cell.getContents());
					}
				}
			}
			workbook.close();
			is.close();
		}catch(IOException e){
			e.printStackTrace();
		}catch(BiffException e){
			e.printStackTrace();
		}
	}

}
