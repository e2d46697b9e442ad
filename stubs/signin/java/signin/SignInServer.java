package signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sign-in service that Register and LoginActivity talk to, which can't be had
 * here: a small HTTP server on loopback that keeps registered users in memory. POST /register
 * (username, email, password) answers 1 registered, 3 username taken, 2 failed for a request that
 * lacks a field; POST /login (username, password) answers 1 when they match a registered user,
 * else 0.
 */
public class SignInServer {

	private final Map<String, String> passwords = new ConcurrentHashMap<>();
	private final HttpServer server;

	/** Starts listening on the loopback port given, or on a free one for 0. */
	public SignInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/register", answering(form -> {
			String username = form.get("username");
			String password = form.get("password");
			if (isEmpty(username) || isEmpty(form.get("email")) || isEmpty(password)) {
				return "2";
			}
			return passwords.putIfAbsent(username, password) == null ? "1" : "3";
		}));
		server.createContext("/login", answering(form -> {
			String password = form.get("password");
			return password != null && password.equals(passwords.get(form.get("username"))) ? "1" : "0";
		}));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private interface Answer {
		String to(Map<String, String> form);
	}

	private static HttpHandler answering(Answer answer) {
		return (HttpExchange exchange) -> {
			byte[] reply = answer.to(readForm(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		};
	}

	private static Map<String, String> readForm(InputStream body) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
