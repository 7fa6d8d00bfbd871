/*
 * Drives ChatActivity end to end against ChatServer, a local HTTP server on the port of the
 * chat_server string, so each test opens the chat from the main menu and waits for the real
 * network thread. Names are kept through DatabaseHandler, either typed into the dialog or set
 * before opening; waitFor polls the screen while running the main looper, and the After method
 * stops any server a test started.
 */
package com.eltalor.kelimeezberleme.full;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The chat against the server stand-in, at the address of the chat_server setting. */
public class ChatActivityTest extends AppTest {

	HttpServer server;

	void startServer(String... banned) throws Exception {
		// Taking the port from the same resource the app reads keeps server and app on one
		// address.
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.chat_server)).getPort();
		// Names passed as banned go to ChatServer.start, and the banned test expects the app to
		// get 403 for them.
		server = ChatServer.start(port, banned);
	}

	@After
	public void stopServer() {
		// Tests that start no server, such as the cancel and no-server ones, leave it null.
		if (server != null)
			server.stop(0);
	}

	ChatActivity openChat() {
		// ScreensTest.clicked presses the Sohbet main-menu button, and next builds the
		// ChatActivity it started.
		return next(ScreensTest.clicked(startMain(), "Sohbet"), ChatActivity.class);
	}

	ChatActivity openChatAs(String name) {
		new DatabaseHandler(RuntimeEnvironment.getApplication()).setUsername(name);
		return openChat();
	}

	static void typeAndSend(ChatActivity chat, String text) {
		((EditText) chat.findViewById(R.id.message)).setText(text);
		click(chat, "Gönder");
	}

	/** Waits for the network thread's answer to reach the main thread. */
	static void waitFor(String what, Condition condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds; each sleep lets the network thread run,
		// and each idle runs the work it posted with runOnUiThread.
		for (int i = 0; i < 250 && !condition.met(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(what, condition.met());
	}

	/**
	 * Depth-first search for the first EditText, used to reach the input that the name dialog sets
	 * as its view.
	 */
	static EditText nameField(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		EditText found = null;
		for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++)
			found = nameField(((ViewGroup) view).getChildAt(i));
		return found;
	}

	interface Condition {
		boolean met();
	}

	static Condition messagesAre(final ChatActivity chat, final String text) {
		return new Condition() {
			public boolean met() {
				return ((TextView) chat.findViewById(R.id.messages)).getText().toString().equals(text);
			}
		};
	}

	static Condition alertSays(final String text) {
		return new Condition() {
			public boolean met() {
				// A missing dialog counts as not met rather than failing, because no alert may
				// exist yet.
				return ShadowDialog.getLatestDialog() != null && alertMessage().equals(text);
			}
		};
	}

	@Test
	public void firstVisitAsksForTheNameAndKeepsIt() throws Exception {
		startServer();
		openChat();
		assertEquals(MainActivity.username_message, alertMessage());
		AlertDialog first = latestAlert();
		// Pressing tamam with the field left empty must show a new dialog, because askUsername
		// builds one each time.
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue("an empty name is asked for again", latestAlert() != first && latestAlert().isShowing());
		nameField(latestAlert().getWindow().getDecorView()).setText("Ayşe");
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Ayşe", new DatabaseHandler(RuntimeEnvironment.getApplication()).getUsername());
		// Reset so that the null check below sees only dialogs from the second visit.
		ShadowDialog.reset();
		ChatActivity chat = openChat();
		assertNull("not asked again", ShadowDialog.getLatestDialog());
		typeAndSend(chat, "merhaba");
		waitFor("sent under the kept name", messagesAre(chat, "Ayşe: merhaba\n"));
	}

	@Test
	public void cancellingTheNameReturnsToTheMainMenu() throws Exception {
		ChatActivity chat = openChat();
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		next(chat, MainActivity.class);
	}

	@Test
	public void messagesShowInOrder() throws Exception {
		startServer();
		ChatActivity chat = openChatAs("ali");
		typeAndSend(chat, "merhaba");
		waitFor("first message", messagesAre(chat, "ali: merhaba\n"));
		typeAndSend(chat, "nasılsın?");
		waitFor("both messages, oldest first", messagesAre(chat, "ali: merhaba\nali: nasılsın?\n"));
		// A different name and a fresh activity still load both messages, because the server keeps
		// them between requests.
		ChatActivity again = openChatAs("veli");
		waitFor("a new visit loads them", messagesAre(again, "ali: merhaba\nali: nasılsın?\n"));
	}

	@Test
	public void bannedNameGetsBannedAlert() throws Exception {
		startServer("spam");
		ChatActivity chat = openChatAs("spam");
		typeAndSend(chat, "reklam");
		waitFor("banned alert", alertSays(MainActivity.banned_alert));
	}

	@Test
	public void noServerGivesConnectionAlert() throws Exception {
		// No server is started, so the first GET fails to connect.
		openChatAs("ali");
		waitFor("connection alert", alertSays(MainActivity.connection_alert));
	}
}
