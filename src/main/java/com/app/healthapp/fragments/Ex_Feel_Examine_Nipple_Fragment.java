/*
 * Shows the chapter 3 nipple-examination page from the app's assets in a WebView. It adds only
 * video and previous items to the action bar, with no next item. onCreateView fills v before
 * calling init, which needs v to find the WebView; links open in place, and loadVideoStream starts
 * VideoStream.
 */
package com.app.healthapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.R;
import com.app.healthapp.VideoStream;

public class Ex_Feel_Examine_Nipple_Fragment extends SherlockFragment {

	/**
	 * Only two ids are declared here, and neither is used by another fragment in these files.
	 */
	public static final int ACT_VIDEO = 1257;
	
	public static final int ACT_PREV = 1277;

	private WebView webv;
	
	
	private View v;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment, container, false);
				
		
		init();
		
		return v;
	}
	
	
	private void init(){
	
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_3_examine_nipple.html");
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.contains("feel")){
			}
			// Returning false keeps navigation inside this WebView for every link.
			return false;
		}
	}
	
	
	public void loadVideoStream(){
		Intent i = new Intent(getActivity(), VideoStream.class);	
		String urls = "";
		
		// The VideoStream intent carries a single string extra, keyed "urls".
		i.putExtra("urls", urls);
		startActivity(i);
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(0, ACT_VIDEO, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Previous is added right after video, so it follows the video item in menu order.
		menu.add(0, ACT_PREV, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	
}
