/*
 * Robolectric tests of the Register and LoginActivity screens, run against a SignInServer on a
 * free loopback port that CommonUtils.SIGN_IN_URL points to during each test. Each test fills the
 * form fields and clicks, then polls with Screens.waitFor when the outcome depends on the server's
 * reply. It then checks the alert shown, the field errors or the next activity started.
 * CommonUtils.onRegister is also called directly to probe the server's state. A 3 means the name
 * was already taken, so the form did register it. A 1 means the form never registered it.
 */
package com.app.healthapp;

import static com.app.healthapp.Screens.shows;
import static com.app.healthapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.healthapp.entity.User;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private SignInServer server;
	private final String defaultUrl = CommonUtils.SIGN_IN_URL;

	@Before
	public void startSignInService() throws Exception {
		// Port 0 lets the server take any free port, which getPort reads back for the URL.
		server = new SignInServer(0);
		CommonUtils.SIGN_IN_URL = "http://127.0.0.1:" + server.getPort();
	}

	@After
	public void stopSignInService() {
		server.stop();
		// SIGN_IN_URL is static and shared by every test, so it has to be restored. Otherwise
		// later tests would call a server that has been stopped.
		CommonUtils.SIGN_IN_URL = defaultUrl;
		// Crouton's queue outlives a test; a crouton left in it would hold back the next one.
		Crouton.cancelAllCroutons();
	}

	private static EditText field(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/**
	 * The terms box is ticked before the click because the register button stays disabled until
	 * then, as theRegisterButtonFollowsTheTermsBoxAndSeeTermsOpensThem shows. The caller waits for
	 * the outcome itself.
	 */
	private static Register register(String username, String email, String password, String confirm) {
		Register register = Robolectric.buildActivity(Register.class).setup().visible().get();
		field(register, R.id.us_number).setText(username);
		field(register, R.id.email).setText(email);
		field(register, R.id.pass_word).setText(password);
		field(register, R.id.confirm_pass_word).setText(confirm);
		register.findViewById(R.id.terms_check).performClick();
		register.findViewById(R.id.registers_btn).performClick();
		return register;
	}

	private static LoginActivity logIn(String username, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
		field(login, R.id.us_number).setText(username);
		field(login, R.id.pass_word).setText(password);
		// The login button is found by its text "Log in", not by an id.
		Screens.find(login.getWindow().getDecorView(), "Log in").performClick();
		return login;
	}

	@Test
	public void aNewUserIsRegisteredAndLoginOpens() throws Exception {
		final Register register = register("ann", "ann@example.org", "secret", "secret");
		// The poll gives the server's reply time to come back before LoginActivity is expected as
		// the next activity started for a result.
		waitFor(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(register).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// A second registration of ann answers 3 (taken), which proves that the form really
		// registered her.
		assertEquals(3, CommonUtils.onRegister(new User("ann", "ann@example.org", "secret")));
	}

	@Test
	public void theRegisterButtonFollowsTheTermsBoxAndSeeTermsOpensThem() {
		Register register = Robolectric.buildActivity(Register.class).setup().visible().get();
		assertFalse(register.findViewById(R.id.registers_btn).isEnabled());
		register.findViewById(R.id.terms_check).performClick();
		assertTrue(register.findViewById(R.id.registers_btn).isEnabled());
		register.findViewById(R.id.terms_check).performClick();
		assertFalse(register.findViewById(R.id.registers_btn).isEnabled());

		Screens.find(register.getWindow().getDecorView(), "See terms").performClick();
		assertEquals(TermsActivity.class.getName(),
				shadowOf(register).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aTakenUsernameIsRefused() throws Exception {
		// bob is registered directly first, so the form's attempt runs into a name that is taken.
		assertEquals(1, CommonUtils.onRegister(new User("bob", "bob@example.org", "pw")));
		final Register register = register("bob", "other@example.org", "pw2", "pw2");
		waitFor(() -> shows(register, "Sorry, Username not available!"));
		assertEquals("Unavailable!", field(register, R.id.us_number).getError().toString());
		assertNull(shadowOf(register).getNextStartedActivity());
	}

	@Test
	public void anEmptyFieldIsMarkedAndNothingIsSent() {
		// The confirm field is left empty. The alert is expected without waitFor, and only that
		// field carries an error.
		Register register = register("cid", "cid@example.org", "pw", "");
		assertTrue(shows(register, "Login Failed, All fields are required!"));
		assertEquals(" Confirm Password again", field(register, R.id.confirm_pass_word).getError().toString());
		assertNull(field(register, R.id.us_number).getError());
		assertNull(field(register, R.id.email).getError());
		assertNull(field(register, R.id.pass_word).getError());
		// A 1 means cid was still free, so the form never registered cid.
		assertEquals(1, CommonUtils.onRegister(new User("cid", "cid@example.org", "pw")));
	}

	@Test
	public void mismatchedPasswordsClearAndMarkBothFields() {
		Register register = register("dan", "dan@example.org", "one", "two");
		assertTrue(shows(register, "Login Failed, passwords do not match!"));
		// Both password fields must be emptied and flagged. The text of the errors is not checked.
		for (int id : new int[] { R.id.pass_word, R.id.confirm_pass_word }) {
			assertEquals("", field(register, id).getText().toString());
			assertTrue(field(register, id).getError() != null);
		}
		// A 1 means dan was still free, so the form never registered dan.
		assertEquals(1, CommonUtils.onRegister(new User("dan", "dan@example.org", "one")));
	}

	@Test
	public void anUnreachableOrOddServiceGivesTheFailedAlert() throws Exception {
		// With the server stopped the request cannot connect, and Register shows the failed alert.
		server.stop();
		final Register register = register("eve", "eve@example.org", "pw", "pw");
		waitFor(() -> shows(register, "Sorry, Registration Failed, please try again!"));

		// A second server answers 200 with the single byte '7', which is none of the codes
		// SignInServer sends. onRegister must turn that unexpected reply into 2. @After still
		// restores the default URL afterwards.
		HttpServer odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		odd.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 1);
			exchange.getResponseBody().write('7');
			exchange.close();
		});
		odd.start();
		CommonUtils.SIGN_IN_URL = "http://127.0.0.1:" + odd.getAddress().getPort();
		assertEquals(2, CommonUtils.onRegister(new User("eve", "eve@example.org", "pw")));
		odd.stop(0);
	}

	@Test
	public void aRegisteredUserLogsInToMainAndAWrongPasswordIsRefused() throws Exception {
		// fay is registered directly, so only the login path is exercised here.
		assertEquals(1, CommonUtils.onRegister(new User("fay", "fay@example.org", "right")));
		final LoginActivity login = logIn("fay", "right");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// A wrong password for the same user must bring the refusal alert and start no activity.
		final LoginActivity refused = logIn("fay", "wrong");
		waitFor(() -> shows(refused, "Login Failed, wrong username or password!"));
		assertNull(shadowOf(refused).getNextStartedActivity());
	}

	@Test
	public void loginNeedsBothFields() {
		// The empty password is refused with the field error "Password". That refusal is expected
		// straight after the click, without waitFor.
		LoginActivity empty = logIn("fay", "");
		assertTrue(shows(empty, "Login Failed, All fields are required!"));
		assertEquals("Password", field(empty, R.id.pass_word).getError().toString());
	}
}
