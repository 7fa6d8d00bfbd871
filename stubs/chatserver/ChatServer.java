// Stand-in for the chat server, which the project does not name: keeps the messages in memory and
// answers 403 to the names it was told at start are banned.
// Start: java stubs/chatserver/ChatServer.java 8765 [banned names...]
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class ChatServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}

	/** GET /messages answers the messages, one "name: text" a line; POST adds one first. */
	public static HttpServer start(int port, String... banned) throws IOException {
		final List<String> bannedNames = Arrays.asList(banned);
		final List<String> messages = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/messages", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				if (exchange.getRequestMethod().equals("POST")) {
					Map<String, String> form = readForm(exchange.getRequestBody());
					if (bannedNames.contains(form.get("name"))) {
						exchange.sendResponseHeaders(403, -1);
						exchange.close();
						return;
					}
					synchronized (messages) {
						messages.add(form.get("name") + ": " + form.get("text"));
					}
				}
				StringBuilder answer = new StringBuilder();
				synchronized (messages) {
					for (String message : messages)
						answer.append(message).append('\n');
				}
				byte[] bytes = answer.toString().getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
				exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		return server;
	}

	static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String body = scanner.hasNext() ? scanner.next() : "";
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}
}
