/*
 * Shows the chapter 3 technique page from the app's assets in a WebView. When a link whose URL
 * contains "feel" is tapped, it replaces the activity's content_frame with
 * Ex_Feel_Pattern_Fragment. It is reached from Ex_Feel_Where_Fragment's "technique" link, and
 * onCreateView must fill v before init looks the WebView up.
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

public class Ex_Feel_Technique_Fragment extends SherlockFragment {

	/**
	 * Ids 1255, 1265 and 1275 are unique among these fragments.
	 */
	public static final int ACT_VIDEO = 1255;
	public static final int ACT_NEXT = 1265;
	public static final int ACT_PREV = 1275;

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
		webv.loadUrl("file:///android_asset/chap_3_technique.html");
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.contains("feel")){
				//load next frag
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Ex_Feel_Pattern_Fragment()).commit();
			}
			// True means the WebView never loads a link itself; without a "feel" match, the tap is
			// dropped.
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
		menu.add(0, ACT_VIDEO, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_NEXT, 0, "Next").setIcon(R.drawable.ic_move_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_PREV, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
}
