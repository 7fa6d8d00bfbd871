/*
 * Lists the word levels for the exercise chosen in KelimeEzberle. When a level is tapped, it loads
 * that level's spreadsheet into static lists and then opens the exercise screen chosen by
 * currentPage. The static lists are shared with the exercise activities, together with
 * mSelectedItem and the dogru/yanlis counters, and those activities read them after this screen
 * finishes. Each row shows a progress detail read from DatabaseHandler for the current page.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

public class LevelActivity extends Activity {

	/**
	 * Correct and wrong counters. They are static, so every exercise screen adds to the same
	 * totals until resetScores clears them.
	 */
	public static int dogru=0,yanlis=0;
	public static int mSelectedItem=100;
	
	ArrayList<RowItemForKelimeler> rowList;
	ListView listView;
	public static ArrayList<String> words;
	public static ArrayList<String> sentences;
	public static ArrayList<String> spaceSentences;
	public static ArrayList<String> meanings;
	DatabaseHandler dh;
	ArrayList<String> levelDetails;
	public static String messageString(){
		float d = dogru*100.0f; 
		float y = yanlis+dogru;
		// Percentage of correct answers, truncated by the int cast: 7 right and 3 wrong gives
		// 700/10 = 70. With both counters at zero this is 0/0, which is NaN in float math and
		// casts to 0, so the message shows %0 instead of throwing.
		float yuzde = d / y;
		String message=MainActivity.d_sayi+" :"+dogru+System.getProperty("line.separator")+
				MainActivity.y_sayi+" :"+yanlis;
		message+=System.getProperty("line.separator")+ MainActivity.b_yuzde+" :%"+(int)yuzde;
		return message;
	}

	public static void resetScores(){
		dogru=0;
		yanlis=0;
	}
	
	
	final String[] values=new String[]{"Level 1","Level 2","Level 3","Level 4","Level 5","Level 6","Level 7","Level 8","Level 9",
			"Level 10","Level 11","Level 12","Level 13","Level 14","Level 15","Level 16","Level 17","Level 18","Level 19","Level 20",
			"Level 21","Level 22","Level 23","Level 24","Level 25","Level 26","Level 27","Level 28","Level 29","Level 30",
			"Level 31","Level 32","Level 33","Level 34"};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		dh=new DatabaseHandler(getApplicationContext());
		
		int i=0;

		levelDetails=new ArrayList<String>();
		// levelDetails needs at least values.length (34) entries, because the row loop below calls
		// get(i) for every level; ucretsizSeviye must therefore be 34 or more.
		while (i<MainActivity.ucretsizSeviye) {
			// Pages above 8 (9, 10 and 12) have no stored per-level detail, so their rows get an
			// empty string.
			if(KelimeEzberle.currentPage > 8) 
				levelDetails.add("");
			else 
				levelDetails.add(dh.getEslemeDetail(i, KelimeEzberle.currentPage));
			i++;
		}
		
		rowList = new ArrayList<RowItemForKelimeler>();
		for (i = 0; i < values.length; i++) {
			RowItemForKelimeler item1;

			// Same split as the story list: with 34 levels, rows up to index 34 - ucretli keep the
			// arrow icon and the rest get the other icon.
			if (i<=values.length-MainActivity.ucretli) {
			    item1 = new RowItemForKelimeler(R.drawable.kelimeler, values[i]+"  (100 "+MainActivity.word+")",levelDetails.get(i),R.drawable.arrow);
			 } else{
				 item1 = new RowItemForKelimeler(R.drawable.kelimeler, values[i]+"  (100 "+MainActivity.word+")",levelDetails.get(i),R.drawable.cy); 
			 }
			rowList.add(item1);
		}
		
		LazyAdapterforKelimeler la = new LazyAdapterforKelimeler(getApplicationContext(), R.layout.listview, rowList);
		
		listView = (ListView) findViewById(R.id.listView);
		
		listView.setAdapter(la);
		listView.setCacheColorHint(0);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
	          @Override
	          public void onItemClick(AdapterView<?> parent, final View view,
	             int position, long id) {
	        	// The level at list position n reads the asset words/words{n}.xls, so position 0
	        	// reads words0.xls. This runs before goPage so that the next screen finds the
	        	// lists already filled.
	        	readWordsFromXls("words"+position);
	        	 mSelectedItem=position;
	        	 
	        	 switch (KelimeEzberle.currentPage) {
			
			//EslemeActivity
			case 1:	goPage(EslemeActivity.class);
				break;

			//Şıklandırma	
			case 2:	goPage(TurToEngSiklandirma.class);
				break;

			//Cümle Kurma
			case 3:	goPage(CumleKurmaActivity.class);
				break;
			//Boşluk Doldurma	
			case 4:	goPage(BoslukDoldurmaActivity.class);
				break;
			
			//Şık olan kelimeler
			case 5:	goPage(SikKullanilanlarActivity.class);
				break;

			//Seyret
			case 9:	goPage(SeyretActivity.class);
				break;
			//adam asmaca
			case 10: goPage(AdamAsmacaActivity.class);
				break;
			case 12: goPage(WritingActivity.class);
			break;

			// Any other code opens nothing and leaves this screen in place, with the level's words
			// already loaded.
			default:
				break;
			}

	          }
	 
	     }); 
		
	}
	
	public void goPage(Class page) {
		 Intent intent = new Intent(this, page);
	     startActivity(intent);
	     finish();
		
	}
	private void readWordsFromXls(String name) {
		// New lists replace the previous level's data. If the asset is missing or unreadable, the
		// exception is only printed and the lists stay empty or partly filled.
		words=new ArrayList<String>();
		meanings=new ArrayList<String>();
		sentences=new ArrayList<String>();
		spaceSentences=new ArrayList<String>();
		
		 try
	        {
	            Cell cell;
	            
	            WorkbookSettings ws = new WorkbookSettings();
		        // Cell text is decoded as ISO-8859-9, the Latin encoding that includes the Turkish
		        // letters.
		        ws.setEncoding("8859-9");
		        InputStream is = getApplicationContext().getAssets().open("words/"+name+".xls");
		        Workbook workbook = Workbook.getWorkbook(is,ws);
		        Sheet sheet = workbook.getSheet(0);
	            for (int j = 0; j < sheet.getRows(); j++)
	            {
	                for (int i = 0; i < sheet.getColumns(); i++)
	                {
	                    cell = sheet.getCell(i,j);
		                // Only sheet 0 is read. Each row adds one entry per list, so the lists
		                // line up by row index. If langInteger is 0, 3 or 4, an earlier branch
		                // takes that column and meanings stays empty.
		                if(i==0) 
		                	words.add(cell.getContents());
		                else if (i==3)
		                	sentences.add(cell.getContents());
		                else if (i==4)
		                	spaceSentences.add(cell.getContents());
		                else if (i==MainActivity.langInteger)
			                	meanings.add(cell.getContents());
		                
	                }	                
	            }
	            workbook.close();
	            is.close();
	        }
	        catch(IOException e)
	        {
	            e.printStackTrace();
	        }
	        catch(BiffException b)
	        {
	        	b.printStackTrace();
	        }	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		return true;
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		  return super.onOptionsItemSelected(item);
	 }
	 
	
	@Override
	public void onBackPressed() {

		// currentPage is not reset here, so the exercise menu keeps the code of the last exercise
		// chosen.
		Intent intent = new Intent(getApplicationContext(),
				KelimeEzberle.class);
		startActivity(intent);
		finish();
	}
	
		
	
}
