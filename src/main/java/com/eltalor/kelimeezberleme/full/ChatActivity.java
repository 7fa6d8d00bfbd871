/*
 * Chat screen that makes sure a user name is stored before talking to the server, then loads the
 * messages on open and posts each line the user sends. onCreate reads the name through
 * DatabaseHandler, and an empty name runs askUsername, whose dialog stores a non-empty name before
 * the first GET is made. send builds a form body and hands it to request, which does the HTTP
 * exchange on a new thread and, back on the UI thread, fills messages with the answer or shows an
 * alert through showAlert.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Chat over HTTP with the server at R.string.chat_server: GET /messages answers the messages, one
 * "name: text" a line, oldest first; POST /messages with name and text adds one and answers the
 * same. 403 means the user is banned.
 */
public class ChatActivity extends Activity {

	/**
	 * Created once in onCreate; it holds the kept user name, which onCreate and send read and the
	 * name dialog writes.
	 */
	DatabaseHandler dh;
	TextView messages;
	EditText message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		messages = (TextView) findViewById(R.id.messages);
		message = (EditText) findViewById(R.id.message);
		dh = new DatabaseHandler(getApplicationContext());
		// An empty stored name means none was given yet, so the first GET waits for the dialog and
		// messages never load before a name exists.
		if (dh.getUsername().equals(""))
			askUsername();
		else
			request("GET", null);
	}

	/**
	 * Asks again until a name is given; iptal leaves for MainActivity.
	 */
	private void askUsername() {
		final EditText input = new EditText(this);
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// The dialog is not cancelable, so only a button closes it; tamam with an empty or
		// all-space name opens a fresh dialog, since trim turns "  " into "".
		adb.setMessage(MainActivity.username_message).setView(input).setCancelable(false)
				.setPositiveButton(MainActivity.tamam, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String name = input.getText().toString().trim();
						if (name.equals("")) {
							askUsername();
						} else {
							dh.setUsername(name);
							request("GET", null);
						}
					}
				}).setNegativeButton(MainActivity.iptal, new DialogInterface.OnClickListener() {
					// Cancel goes the same way as Back: MainActivity is started and this activity
					// finishes.
					public void onClick(DialogInterface dialog, int id) {
						onBackPressed();
					}
				});
		adb.create().show();
	}

	public void send(View view) {
		String text = message.getText().toString().trim();
		if (text.equals(""))
			return;
		// The field is emptied at once, before the server answers.
		message.setText("");
		try {
			// Both values are URL-encoded as UTF-8, so a name like "Ayşe" or a text holding & or =
			// stays one form field; the IOException catch covers the UnsupportedEncodingException
			// that encode declares.
			request("POST", "name=" + URLEncoder.encode(dh.getUsername(), "UTF-8") + "&text=" + URLEncoder.encode(text, "UTF-8"));
		} catch (IOException e) {
			showAlert(MainActivity.connection_alert);
		}
	}

	/**
	 * Talks to the server off the main thread and shows the answer on it.
	 */
	private void request(final String method, final String body) {
		// Built on each call from the chat_server string resource.
		final String address = getString(R.string.chat_server) + "/messages";
		new Thread() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
					connection.setRequestMethod(method);
					// Only POST passes a body; GET passes null and opens no output stream.
					if (body != null) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = connection.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					// Asking for the code sends the request; a 403 ends the thread with the banned
					// alert and leaves messages unchanged.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN) {
						showAlert(MainActivity.banned_alert);
						return;
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream answer = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// Copies the answer in 4096-byte chunks until read returns -1 at end of
					// stream.
					for (int n; (n = in.read(buffer)) > 0;)
						answer.write(buffer, 0, n);
					in.close();
					// The whole answer replaces the view's text, because every reply carries the
					// full message list.
					final String text = answer.toString("UTF-8");
					// Views may only be touched on the main thread, so the network thread posts
					// the update.
					runOnUiThread(new Runnable() {
						public void run() {
							messages.setText(text);
						}
					});
				} catch (IOException e) {
					// Any IOException, such as a refused connection or a status of 400 or above
					// other than 403, which makes getInputStream throw, shows the connection
					// alert.
					showAlert(MainActivity.connection_alert);
				}
			}
		}.start();
	}

	/**
	 * Callable from any thread, because the dialog is always built on the main thread.
	 */
	private void showAlert(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(ChatActivity.this).setMessage(text).setPositiveButton(MainActivity.tamam, null).show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}
}
