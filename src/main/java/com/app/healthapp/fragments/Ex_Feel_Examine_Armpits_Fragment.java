/*
 * Displays the chapter 3 armpit-examination page from the app's assets in a WebView, with video,
 * next and previous action-bar items. init can only run after onCreateView has filled v, since it
 * looks the WebView up there; links open inside the same WebView, and loadVideoStream starts the
 * VideoStream activity.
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

public class Ex_Feel_Examine_Armpits_Fragment  extends SherlockFragment {
	
	/**
	 * The three ids step by 10 and match no id used by the other fragments here.
	 */
	public static final int ACT_VIDEO = 1258;
	public static final int ACT_NEXT = 1268;
	public static final int ACT_PREV = 1278;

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
		webv.loadUrl("file:///android_asset/chap_3_examine_armpits.html");
		// The client is attached right after the load call, before the user can tap any link on
		// the page.
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.contains("feel")){
			}
			// With false, the WebView loads the link itself whatever its URL contains.
			return false;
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
		menu.add(0, ACT_VIDEO, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_NEXT, 0, "Next").setIcon(R.drawable.ic_move_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_PREV, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
}
