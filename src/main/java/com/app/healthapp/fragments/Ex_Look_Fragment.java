/*
 * Shows the chapter 3 look page from the app's assets in a WebView. When a link whose URL contains
 * "feel" is tapped, it swaps content_frame to Ex_Feel_Main_Fragment. Ex_Main_Fragment's "look"
 * link leads here. onCreateView inflates into v before init, which finds the WebView inside v, and
 * loadVideoStream starts VideoStream.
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

public class Ex_Look_Fragment extends SherlockFragment {

	/**
	 * Ids 1351, 1361 and 1371 step by 10 and appear in no other fragment here.
	 */
	public static final int ACT_VIDEO = 1351;
	public static final int ACT_NEXT = 1361;
	public static final int ACT_PREV = 1371;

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
		webv.loadUrl("file:///android_asset/chap_3_look.html");
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The test is a case-sensitive substring match: "feeling" matches, but "Feel" does
			// not.
			if(url.contains("feel")){
				//load next fragment
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Ex_Feel_Main_Fragment()).commit();
			}
			// True stops the WebView from loading any link, so only "feel" links do anything.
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
		// Items go in the action bar when there is room and otherwise in the overflow menu.
		menu.add(0, ACT_VIDEO, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_NEXT, 0, "Next").setIcon(R.drawable.ic_move_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_PREV, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
}
