/*
 * Login screen. onLogin is the click handler: it reads the username and password fields, rejects
 * empty ones on the device, and otherwise calls onLoginUser. onLoginUser runs CommonUtils.onLogin
 * on a background thread while the action bar spinner is shown. Back on the main thread, it hides
 * the spinner and either opens Main or shows an alert.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Logs a registered user in against the sign-in service, then opens Main.
 */
public class LoginActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, or the spinner feature is not available.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_login);
		getSupportActionBar().setTitle("Login");
		// The spinner starts hidden and is shown only while a login request runs.
		setSupportProgressBarIndeterminateVisibility(false);
	}

	public void onLogin(View v) {
		String usname = ((EditText) findViewById(R.id.us_number)).getText().toString();
		String password = ((EditText) findViewById(R.id.pass_word)).getText().toString();

		// Both fields are required. Each empty one gets its own error, and nothing is sent.
		if (usname.equals("") || password.equals("")) {
			Crouton.makeText(this, "Login Failed, All fields are required!", Style.ALERT).show();
			if (usname.equals(""))
				((EditText) findViewById(R.id.us_number)).setError("Username");
			if (password.equals(""))
				((EditText) findViewById(R.id.pass_word)).setError("Password");
		} else {
			onLoginUser(usname, password);
		}
	}

	private void onLoginUser(final String usname, final String password) {
		// Shown before the task starts. onPostExecute hides it again whatever the outcome.
		setSupportProgressBarIndeterminateVisibility(true);
		new AsyncTask<Void, Void, Void>() {
			// Written in the background and read in onPostExecute, which runs after doInBackground
			// returns. It stays 0 if the call never sets it.
			int status = 0;

			@Override
			protected Void doInBackground(Void... params) {
				status = CommonUtils.onLogin(usname, password);
				return null;
			}

			@Override
			protected void onPostExecute(final Void result) {
				setSupportProgressBarIndeterminateVisibility(false);
				// Only 1 counts as success. A 0 from an unreachable service and any other number
				// show the same wrong-credentials alert.
				if (status == 1) {
					startActivity(new Intent(getBaseContext(), Main.class));
				} else {
					Crouton.makeText(LoginActivity.this,
							"Login Failed, wrong username or password!", Style.ALERT).show();
				}
			}
		}.execute();
	}
}
