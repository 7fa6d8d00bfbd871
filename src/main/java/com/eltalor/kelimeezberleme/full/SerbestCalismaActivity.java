/*
 * Runs a flash-card session over three parallel lists held as static fields of
 * SplashSerbestActivity: words, wantedWords and sents, all read at the shared position index.
 * onCreate first asks the system to check text-to-speech voice data; onActivityResult builds the
 * engine only if that check passes, and onInit then sets US English. Each known or unknown answer
 * moves index on, and a known word is also written through DatabaseHandler. Leaving the screen
 * goes through goPage, which finishes this activity.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class SerbestCalismaActivity extends Activity implements TextToSpeech.OnInitListener{
	
	TextView word,meaning,sentence;
	ImageButton voiceButton;
	Button bilmiyorum,biliyorum;
	DatabaseHandler dh;
	
	/**
	 * Request code for the voice-data check; onActivityResult compares against it to pick out that
	 * result.
	 */
	private int MY_DATA_CHECK_CODE = 0;
	private TextToSpeech myTTS;
	
	/**
	 * Position of the card on screen in the SplashSerbestActivity lists; it starts at 0 for each
	 * new instance.
	 */
	int index = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serbest_calisma);
		word = (TextView)findViewById(R.id.word);
		meaning = (TextView)findViewById(R.id.meaning);
		sentence = (TextView)findViewById(R.id.sentence);
		voiceButton = (ImageButton)findViewById(R.id.voice);
		bilmiyorum = (Button)findViewById(R.id.bilmiyorum);
		biliyorum = (Button)findViewById(R.id.biliyorum);
		dh = new DatabaseHandler(getApplicationContext());
		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The check result arrives later in onActivityResult, so myTTS stays null for a while
		// after onCreate.
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
		dh = new DatabaseHandler(getApplicationContext());
		// With nothing to study, only a message is shown, and its button leads back to
		// KelimeEzberle; no card listeners are attached.
		if(SplashSerbestActivity.words.size() <= 0) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(MainActivity.tebrik_message)
					.setPositiveButton(MainActivity.main_menu,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									goPage(KelimeEzberle.class);
									dialog.dismiss();
								}
							});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}else{
		// The intro dialog is shown over the first card each time there are words to study.
		showAlertDialog(word);
		word.setText(SplashSerbestActivity.words.get(index).toString());
		meaning.setText(SplashSerbestActivity.wantedWords.get(index).toString());
		sentence.setText(SplashSerbestActivity.sents.get(index).toString());
		biliyorum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores "yesss" for this word through DatabaseHandler before moving on; the
				// unknown button skips this step.
				dh.updateWord(SplashSerbestActivity.words.get(index), "yesss");
				index++;
				updateComponents();
	
			}
		});
		bilmiyorum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				index++;
				updateComponents();

				
			}
		});
		voiceButton.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Queue mode 0 is QUEUE_FLUSH, so a new press cuts off any word still being
				// spoken.
				// myTTS stays null until the voice-data check passes.
				if (myTTS != null)
					myTTS.speak(SplashSerbestActivity.words.get(index).toString(),0,null);
			
			}
		});
		
		
	}
		
	}
	private void showAlertDialog(View v){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(MainActivity.serbest_1+System.getProperty("line.separator")+System.getProperty("line.separator")+MainActivity.serbest_2)
				.setPositiveButton(MainActivity.go_on,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	/**
	 * Shows the card at index, or leaves for SplashSerbestActivity once index has passed the last
	 * entry, which keeps the get calls below in range.
	 */
	private void updateComponents() {
		// After the last card the list is loaded again, without the words marked as known.
		if (index >= SplashSerbestActivity.words.size()) {
			goPage(SplashSerbestActivity.class);
			return;
		}
		word.setText(SplashSerbestActivity.words.get(index).toString());
		meaning.setText(SplashSerbestActivity.wantedWords.get(index).toString());
		sentence.setText(SplashSerbestActivity.sents.get(index).toString());
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * finish() removes this activity from the back stack, so coming back does not land on an old
	 * card.
	 */
	private void goPage(Class page){
		Intent intent = new Intent(getApplicationContext(),page);
		startActivity(intent);
		finish();
	}

	/**
	 * Back leads to KelimeEzberle rather than to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		goPage(KelimeEzberle.class);
	}
	@Override
	protected void onDestroy() {
		// Shutting down frees the speech engine; the null check covers the case where the
		// voice-data check never passed.
		if (myTTS != null)
			myTTS.shutdown();
		super.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS){
				myTTS = new TextToSpeech(this, this);
			}
			else{
				// Without voice data the installer is started and myTTS stays null, so the voice
				// button does nothing on this visit.
				Intent installTTSIntent = new Intent();
				installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTSIntent);
			}
		}
	}

	@Override
	public void onInit(int initStatus) {
		// On success US English is set; any status other than SUCCESS or ERROR is ignored.
		if (initStatus == TextToSpeech.SUCCESS)
			myTTS.setLanguage(Locale.US);

		else if (initStatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
		}

	}
}
