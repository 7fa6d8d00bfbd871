/*
 * Runs a 100-question spelling drill: each question shows the meaning at soruIndex, and the user
 * types the matching word from LevelActivity.words, with a text-to-speech button that reads that
 * word aloud in US English. control scores the typed text into the shared LevelActivity counters
 * and reveals a result image. nextClicked advances through prepareContent, which also hides that
 * image again, or shows a summary after the last question. The TextToSpeech engine is created in
 * onCreate and released in onDestroy.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

public class WritingActivity extends Activity {
	public int soruIndex = 0;
    TextToSpeech ttobj;
    RelativeLayout rlvy;
    TextView answord;
    TextView word;
    ImageView imageView;
	public int randomInt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);
        LevelActivity.resetScores();
        prepareContent();
        Random rand = new Random();
        // nextInt(15) gives 0 to 14, so randomInt falls between 5 and 19.
        randomInt = rand.nextInt(15)+5;
        // Initialisation is asynchronous; the language is set only if the engine reports no error
        // in the callback.
        ttobj=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
               if(status != TextToSpeech.ERROR){
                    ttobj.setLanguage(Locale.US);
                 }
            }
         });
    }
    public void addAdvert() {
		rlvy = (RelativeLayout) findViewById(R.id.rlvy);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		rlvy.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
    /**
     * Resets the screen for the current soruIndex: a header such as "4 / 100 - meaning", hidden
     * correct-answer text, a hidden result image and an empty input field. Hiding the image is
     * what lets control score the new question.
     */
    private void prepareContent()
    {
    	imageView=(ImageView)findViewById(R.id.imgresult);
		word=(TextView)findViewById(R.id.word);
		answord=(TextView)findViewById(R.id.answord);
		answord.setVisibility(View.GONE);
		word.setText(Integer.toString(soruIndex+1)+" / 100 - "+LevelActivity.meanings.get(soruIndex));
		imageView.setVisibility(View.INVISIBLE);
        EditText edittext = (EditText) findViewById(R.id.editText1);
        edittext.setText("");
    }
    public void voice(View view) {
		// QUEUE_FLUSH drops any speech still queued, so only the current word is heard.
		ttobj.speak( LevelActivity.words.get(soruIndex),TextToSpeech.QUEUE_FLUSH, null);
	}
    public void control(View view)
    {
    	EditText edittext = (EditText) findViewById(R.id.editText1);
    	// The result image shows once the question is checked, so each question counts once.
    	if (imageView.getVisibility() == View.VISIBLE) return;
    	 
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    	imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    	
    	String typedWord = edittext.getText().toString(); 
    	
    	// String.equals is exact, so a case difference or a trailing space counts as wrong:
    	// "Apple" against "apple" adds to yanlis.
    	if(LevelActivity.words.get(soruIndex).equals(typedWord))
    	{ 
    		LevelActivity.dogru++;
    		imageView.setBackgroundResource(R.drawable.truebtn);
    		imageView.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		LevelActivity.yanlis++;
    		imageView.setBackgroundResource(R.drawable.falsebtn);
    		imageView.setVisibility(View.VISIBLE);
    		// Only a miss reveals the expected word under the result image.
    		answord.setText(LevelActivity.words.get(soruIndex));
    		answord.setVisibility(View.VISIBLE);
    	}
		
    }
    public void hesapla(View view)
    {
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
			this);

    
    alertDialogBuilder
	.setMessage(LevelActivity.messageString())
	.setCancelable(true);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    @Override
	public void onBackPressed() {
		goPage(LevelActivity.class);
		
	}
	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate, since the activity is the engine's only
		// owner.
		ttobj.shutdown();
		super.onDestroy();
	}
	public void goPage(@SuppressWarnings("rawtypes") Class page)
	{
		Intent intent = new Intent(WritingActivity.this, page);
		startActivity(intent);
		finish();
	}
    public void nextClicked(View view)
    {
    	soruIndex++;
    	// After question 100 the index reaches 100, and a summary with the two counters is shown
    	// instead of a new question; either dialog button leaves through goPage.
    	if(soruIndex>=100)
    	{
    		AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
			builder1.setMessage(MainActivity.tebrik_message + System.getProperty("line.separator") + System.getProperty("line.separator")+ MainActivity.d_sayi +" :"+ LevelActivity.dogru +System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.y_sayi +" :"+ LevelActivity.yanlis+System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + MainActivity.change_level)
			       .setPositiveButton(MainActivity.main_menu, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   goPage(MainActivity.class);
			           }
			       })
			       .setNegativeButton(MainActivity.change_level_s, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   goPage(LevelActivity.class);
			           }
			       });
			AlertDialog alertDialog = builder1.create();
			alertDialog.show();
    	}
    	else{
    		
    		prepareContent();
    	}
    }
}
