/*
 * Handles the sign-up screen. onRegister reads the four text fields and checks them for blanks and
 * for matching passwords. Only a fully valid form becomes a User, which onRegisterUser sends
 * through CommonUtils.onRegister on a background thread. The returned status picks the outcome on
 * the UI thread: 1 opens LoginActivity, 2 and 3 show alerts, and any other value leaves the screen
 * as it is. The action bar spinner shows while the request runs.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.app.healthapp.entity.User;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class Register extends SherlockActivity {
	/**
	 * Set when a request starts and cleared to null when its result arrives.
	 */
	private AsyncTask<Void, Void, Void> mRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The progress feature has to be requested before setContentView; the spinner then stays
		// hidden until a request starts.
		requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_register);
		getSupportActionBar().setTitle("Register");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setSupportProgressBarIndeterminateVisibility(false);
	}

	public void seeTerms(View v) {
		Intent intent = new Intent(this, TermsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * v is the checkbox itself, found again by its own id, so the register button is enabled only
	 * while that box is ticked.
	 */
	public void enableButton(View v) {
		CheckBox checkBox = ((CheckBox) findViewById(v.getId()));
		if (checkBox.isChecked())
			findViewById(R.id.registers_btn).setEnabled(true);
		else
			findViewById(R.id.registers_btn).setEnabled(false);
	}

	public void onRegister(View v) {
		String usname = ((EditText) findViewById(R.id.us_number)).getText()
				.toString();
		String email_address = ((EditText) findViewById(R.id.email)).getText()
				.toString();
		String password = ((EditText) findViewById(R.id.pass_word)).getText()
				.toString();
		String confirm_password = ((EditText) findViewById(R.id.confirm_pass_word))
				.getText().toString();

		// Each blank field gets its own error mark, so two empty passwords show two marks at once,
		// and no request is sent.
		if (usname.equals("") || email_address.equals("")
				|| password.equals("") || confirm_password.equals("")) {
			Crouton.makeText(this, "Login Failed, All fields are required!",
					Style.ALERT).show();
			if (usname.equals(""))
				((EditText) findViewById(R.id.us_number)).setError("Username");
			if (password.equals(""))
				((EditText) findViewById(R.id.pass_word))
						.setError("Password");
			if (confirm_password.equals(""))
				((EditText) findViewById(R.id.confirm_pass_word))
						.setError(" Confirm Password again");
			if (email_address.equals(""))
				((EditText) findViewById(R.id.email))
						.setError("Email address");
		} else {
			// On a mismatch both password fields are emptied, so the user must type both again.
			if (!password.equals(confirm_password)) {
				Crouton.makeText(this, "Login Failed, passwords do not match!",
						Style.ALERT).show();
				((EditText) findViewById(R.id.pass_word)).setText("");
				((EditText) findViewById(R.id.pass_word))
						.setError("Enter password");
				((EditText) findViewById(R.id.confirm_pass_word)).setText("");
				((EditText) findViewById(R.id.confirm_pass_word))
						.setError("Enter confirm password");
			} else {
				User user = new User(usname, email_address, password);
				onRegisterUser(user);
			}
		}

	}

	private void onRegisterUser(final User user) {
		setSupportProgressBarIndeterminateVisibility(true);
		mRegister = new AsyncTask<Void, Void, Void>() {
			// Written on the background thread and read in onPostExecute; a value other than 1, 2
			// or 3 matches no branch below.
			int status = 0;

			@Override
			protected Void doInBackground(Void... params) {
				status = CommonUtils.onRegister(user);
				return null;
			}

			@Override
			protected void onPostExecute(final Void result) {
				mRegister = null;
				setSupportProgressBarIndeterminateVisibility(false);
				if (status == 1) {
					Intent intent = new Intent(getBaseContext(),
							LoginActivity.class);
					// Success moves on to the login screen, started for a result with request code
					// 1221.
					startActivityForResult(intent, 1221);
				} else if (status == 2) {
					Crouton.makeText(Register.this,
							"Sorry, Registration Failed, please try again!",
							Style.ALERT).show();
				} else if (status == 3) {
					Crouton.makeText(Register.this,
							"Sorry, Username not available!", Style.ALERT)
							.show();
					((EditText) findViewById(R.id.us_number))
							.setError("Unavailable!");
				}
			}
		};
		mRegister.execute();
	}
}
