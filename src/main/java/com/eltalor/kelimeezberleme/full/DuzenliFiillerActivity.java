/*
 * Runs a multiple-choice drill on verb forms: onCreate resets the shared scores, loads seven
 * parallel lists from a spreadsheet in the app assets, then shows the first row. For each row one
 * of three example sentences is chosen at random, and the three buttons show that row's three
 * forms. controlAnswer compares the pressed button with the form that belongs to the shown
 * sentence, updates the local and LevelActivity counters, and locks the buttons until nextClicked
 * moves on. Every list is read at the same index, and after the last row a dialog shows the totals
 * and offers the main menu or a restart.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

public class DuzenliFiillerActivity extends Activity {
	
	/**
	 * Parallel lists filled row by row in readWordsFromXls: v1, v2 and v3 come from columns 0 to 2
	 * (lowercased, with '(v3)' appended to v3 entries), meanings from column 3, and s1, s2 and s3
	 * from columns 4 to 6.
	 */
	ArrayList<String> v1;
	ArrayList<String> v2;
	ArrayList<String> v3;
	ArrayList<String> meanings;
    ArrayList<String> s1;
    ArrayList<String> s2;
    ArrayList<String> s3;
    /**
     * The expected answer for the current row, lowercased and without the '(v3)' suffix so it can
     * equal the cleaned button text.
     */
    String currentWord;
	
	/**
	 * Row position shared by every list; only nextClicked advances it.
	 */
	int index=0;
    /**
     * Right and wrong answers counted during this run, copied into LevelActivity on each answer
     * and shown in the final dialog; a restart creates a new activity, so both start again at
     * zero.
     */
    int d_sayi=0;
    int y_sayi=0;
    int randomValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duzensiz_fiiller);
        // Scores are reset first so the LevelActivity counters cover only this session;
        // readWordsFromXls has to run before initializeWidgets, which reads the lists at index.
        LevelActivity.resetScores();
        readWordsFromXls();
        initializeWidgets();
    }
    


    
    private void initializeWidgets()
    {
        TextView sentences = (TextView) findViewById(R.id.sentences);
        Button b1 = (Button) findViewById(R.id.btn1);
        Button b2 = (Button) findViewById(R.id.btn2);
        Button b3 = (Button) findViewById(R.id.btn3);


        // generate a random number, 0, 1 or 2
        randomValue = new Random().nextInt(3);

        // The random value pairs one sentence with its form: 0 gives s1 and v1, 1 gives s2 and v2,
        // 2 gives s3 and v3 with the suffix removed.
        switch(randomValue) {
            case 0:
                sentences.setText(s1.get(index));
                currentWord = v1.get(index).toLowerCase();

                break;
            case 1:
                sentences.setText(s2.get(index));
                currentWord = v2.get(index).toLowerCase();

                break;
            case 2:
                sentences.setText(s3.get(index));
                // The suffix added during loading is stripped only from the expected answer; the
                // button still shows it.
                currentWord = v3.get(index).toLowerCase().replace("(v3)","");

                break;
            default:
                break;
        }

        // The buttons show the forms in the same fixed order for every row, so only the sentence
        // shown decides which button is correct.
        b1.setText(v1.get(index));
        b2.setText(v2.get(index));
        b3.setText(v3.get(index));

        // Resets the colours and clickability that controlAnswer changed on the previous row.
        b1.setBackgroundResource(android.R.drawable.btn_default);
        b2.setBackgroundResource(android.R.drawable.btn_default);
        b3.setBackgroundResource(android.R.drawable.btn_default);


        TextView mn = (TextView)findViewById(R.id.mean);
        // The meaning stays hidden until mean is tapped.
        mn.setVisibility(View.INVISIBLE);

        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);



    }
    
    @Override
    public void onBackPressed() {

    	// Opens KelimeEzberle and finishes this activity, so pressing back again does not return
    	// to the drill.
    	Intent openStartingPoint = new Intent(getApplicationContext(), KelimeEzberle.class);
    	startActivity(openStartingPoint);
    	finish();
    }

	
	public void mean(View view)
	{
		 TextView mn = (TextView)findViewById(R.id.mean);
		 mn.setVisibility(View.VISIBLE);
		 mn.setTextColor(Color.BLACK);
		 mn.setText(meanings.get(index));
	}
	
	public void nextClicked(View view)
	{
		index++;
		// The drill ends once index passes the last row; with 154 rows loaded, the summary appears
		// on the 154th press of next.
		if(index<v1.size())
		{
			
			initializeWidgets();
		}
		
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			// The message joins the congratulation text, both totals with their labels, and
			// MainActivity.tebrik_tma, separated by platform line breaks.
			builder.setMessage(MainActivity.tebrik_message+

					System.getProperty("line.separator")+

					System.getProperty("line.separator")+
					MainActivity.d_sayi+
					" : "+

					d_sayi+

					System.getProperty("line.separator")+

					System.getProperty("line.separator")

					+MainActivity.y_sayi+" : "+
					y_sayi+

					System.getProperty("line.separator")+

					System.getProperty("line.separator")+

					System.getProperty("line.separator")+
          MainActivity.tebrik_tma)


			.setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {

		        	   Intent openStartingPoint = new Intent(getApplicationContext(), MainActivity.class);
		        	   startActivity(openStartingPoint);
		        	   finish();

		           }
		       })
		       .setNegativeButton("Tekrar et", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {

		        	   // Restarting launches a fresh instance, so onCreate re-reads the sheet and
		        	   // resets the scores.
		        	   Intent openStartingPoint = new Intent(getApplicationContext(), DuzenliFiillerActivity.class);
		        	   startActivity(openStartingPoint);
		        	   finish();
		           }
		       });
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			
		}
	}
	
	
	public void controlAnswer(View view)
	{
          Button btn = (Button)view;
          String btnText = btn.getText().toString();

          // v3 buttons carry the '(v3)' suffix, so 'walked(v3)' becomes 'walked' and can equal
          // currentWord.
          if(btnText.contains("(v3)"))
          {
              btnText = btnText.replace("(v3)","");
          }
          if(btnText.equals(currentWord))
          {
              // Pre-increment stores the updated count in LevelActivity, so after the first right
              // answer both hold 1.
              LevelActivity.dogru = ++d_sayi;
              btn.setBackgroundResource(R.drawable.button_white_green);
          }
          else
          {
              LevelActivity.yanlis = ++y_sayi;
              btn.setBackgroundResource(R.drawable.button_white_red);
          }

          // All three buttons are locked so only one answer per row is counted; initializeWidgets
          // unlocks them.
          findViewById(R.id.btn1).setClickable(false);
          findViewById(R.id.btn2).setClickable(false);
          findViewById(R.id.btn3).setClickable(false);


	}
	
	public void hesapla(View view)
	{
			// Shows the text from LevelActivity.messageString in a dialog that the user can
			// dismiss.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setMessage(LevelActivity.messageString() )
				.setCancelable(true);

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
	}


    private void readWordsFromXls()
    {
        v1 = new  ArrayList<String>();
        v2 = new  ArrayList<String>();
        v3 = new  ArrayList<String>();
        meanings = new ArrayList<String>();
        s1 = new ArrayList<String>();
        s2 = new ArrayList<String>();
        s3 = new ArrayList<String>();

        try {
            WorkbookSettings ws = new WorkbookSettings();
            // Sets the character encoding jxl uses to decode the cell text of the sheet.
            ws.setEncoding("8859-9");
            InputStream is = getApplicationContext().getAssets().open("words/duzenli.xls");
            Workbook workbook = Workbook.getWorkbook(is, ws);

            Sheet sheet = workbook.getSheet(0);

            // Reads exactly the first 154 rows whatever the sheet's real length; every column
            // present is visited, but only columns 0 to 6 are kept.
            int rowCount = 154;
            int columnCount=sheet.getColumns();

            for (int j = 0; j < rowCount; j++) {
                for (int i = 0; i < columnCount; i++) {

                    Cell cell = sheet.getCell(i, j);

                    if(i==0) {
                        v1.add(cell.getContents().toLowerCase());
                    }
                    else if(i==1) {
                        v2.add(cell.getContents().toLowerCase());
                    }
                    else if(i==2) {
                        v3.add(cell.getContents().toLowerCase()+"(v3)");
                    }
                    else if(i==3) {
                        meanings.add(cell.getContents());
                    }
                    else if(i==4) {
                       s1.add(cell.getContents());
                    }
                    else if(i==5) {
                        s2.add(cell.getContents());
                    }
                    else if(i==6) {
                        s3.add(cell.getContents());
                    }
                }
            }
            workbook.close();
            is.close();

        } catch (IOException e) {
            // Read failures are only printed, and the lists keep whatever rows were added before
            // the exception.
            e.printStackTrace();
        } catch (BiffException e) {
            e.printStackTrace();
        }
    }

}
