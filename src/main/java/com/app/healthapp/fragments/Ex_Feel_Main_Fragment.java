/*
 * Opens the "feel" section by showing the chapter 3 feel page from the app's assets in a WebView
 * under a heading line. When a link mentioning position is tapped, it swaps the activity's
 * content_frame to Ex_Feel_Position_Fragment. Unlike its siblings it inflates R.layout.fragment_,
 * which must hold both exam_webview and exam_forward_text. It adds no menu items of its own.
 */
package com.app.healthapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.R;
import com.app.healthapp.VideoStream;

public class Ex_Feel_Main_Fragment extends SherlockFragment {

	private static final int ACT_VIDEO = 1250;
	private static final int ACT_NEXT = 1260;
	private static final int ACT_PREV = 1270;

	private WebView webv;
	private TextView forwardText;
	
	
	private View v;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_, container, false);
				
		
		init();
		
		return v;
	}
	
	
	private void init(){
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_3_feel_main.html");
		webv.setWebViewClient(new WebClient());
		
		
		forwardText = (TextView) v.findViewById(R.id.exam_forward_text);
		// The leading space is part of the displayed heading text.
		forwardText.setText(" 3.0 How to conduct a self breast examination");
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// String.contains is case-sensitive, so a URL holding "Position" does not match.
			if(url.contains("position")){
				//til next fragment
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Ex_Feel_Position_Fragment()).commit();
			}
			// Returning true stops the WebView from loading any link itself, so links without
			// "position" do nothing.
			return true;
		}
	}
	
	
	public void loadVideoStream(){
		Intent i = new Intent(getActivity(), VideoStream.class);	
		String urls = "";
		
		i.putExtra("urls", urls);
		startActivity(i);
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	
}
