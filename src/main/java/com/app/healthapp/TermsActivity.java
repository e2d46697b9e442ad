/*
 * Sets the action bar title and places a TermsOfUseFragment as the whole content view; what the
 * page shows is up to the fragment.
 */
package com.app.healthapp;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.app.healthapp.fragments.TermsOfUseFragment;

/**
 * Shows the terms of use (help.html).
 */
public class TermsActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("Terms of Use");
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, new TermsOfUseFragment()).commit();
	}
}
