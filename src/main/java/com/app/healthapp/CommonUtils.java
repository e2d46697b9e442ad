/*
 * Sends requests to the sign-in service over HTTP. onRegister and onLogin both go through post,
 * which URL-encodes name and value pairs as a form, sends it with five-second connect and read
 * timeouts, and parses the first line of the reply as an integer. Any exception along the way,
 * including a missing or non-numeric answer, turns into 0, and each caller then deals with 0 in
 * its own way.
 */
package com.app.healthapp;

import com.app.healthapp.entity.User;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls to the sign-in service. Each posts a form and reads the service's one-line answer.
 */
public class CommonUtils {

	/**
	 * Where the sign-in service listens: this machine.
	 */
	public static String SIGN_IN_URL = "http://127.0.0.1:8089";

	/**
	 * Returns 1 registered, 2 failed, 3 username taken. A service that can't be reached, or
	 * answers anything else, gives 2.
	 */
	public static int onRegister(User user) {
		int answer = post("/register", "username", user.getUsername(), "email", user.getEmail(),
				"password", user.getPassword());
		// Only 1 and 3 pass through unchanged. For example, a 0 from post or an answer of 7 both
		// become 2.
		return answer == 1 || answer == 3 ? answer : 2;
	}

	/**
	 * Returns 1 when the username and password match a registered user.
	 */
	public static int onLogin(String username, String password) {
		// No mapping is applied, so the caller gets post's number as is, or 0 when the call
		// failed.
		return post("/login", "username", username, "password", password);
	}

	/**
	 * Posts the name and value pairs as a form. Returns the number answered, or 0 when the
	 * service can't be reached or answers no number.
	 */
	private static int post(String path, String... fields) {
		try {
			StringBuilder form = new StringBuilder();
			// The loop steps two at a time, so fields must come in name, value pairs. An odd count
			// makes fields[i + 1] throw inside the try, and post returns 0.
			for (int i = 0; i < fields.length; i += 2) {
				// Only the values are encoded; names are sent as given. A null value makes
				// URLEncoder throw, which also ends in 0.
				form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(SIGN_IN_URL + path).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			// Only the first line is read. An empty body gives null here, and the trim below then
			// throws, which is caught as 0.
			String answer = in.readLine();
			in.close();
			return Integer.parseInt(answer.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
