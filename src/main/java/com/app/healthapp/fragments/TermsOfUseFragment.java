/*
 * Shows the bundled help page in the intro layout's WebView. It adds no menu items, and its
 * selection handler returns true for any item without acting on it.
 */
package com.app.healthapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.R;

public class TermsOfUseFragment extends SherlockFragment {
	
	public static final int ACT_VIDEO_INTRO = 1520;
	public static final int ACT_NEXT_EXF = 2259;
	
	private WebView webv;
	private View v;
	
	public TermsOfUseFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Uses the same layout as the introduction screen, so init has to find the WebView by
		// intro_webview.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_introd, container, false);
		init();
		return v;
	}
	
	
	private void init(){
		webv = (WebView) v.findViewById(R.id.intro_webview);
		webv.loadUrl("file:///android_asset/help.html");
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

}
