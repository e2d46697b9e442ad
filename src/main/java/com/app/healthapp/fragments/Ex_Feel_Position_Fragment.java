/*
 * Shows the chapter 3 position page from the app's assets in a WebView. When a link whose URL
 * contains "where" is tapped, it moves on to Ex_Feel_Where_Fragment. Ex_Feel_Main_Fragment swaps
 * this fragment in, so the two form consecutive steps. The view must be inflated into v before
 * init can find the WebView.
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

public class Ex_Feel_Position_Fragment extends SherlockFragment {

	/**
	 * The ids 1352, 1362 and 1372 step by 10 and match no id elsewhere in these files.
	 */
	public static final int ACT_VIDEO_EXP = 1352;
	public static final int ACT_NEXT_EXP = 1362;
	public static final int ACT_PREV_EXP = 1372;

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
		webv.loadUrl("file:///android_asset/chap_3_position.html");
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The test is a plain substring search, so a URL containing "nowhere" also matches.
			if(url.contains("where")){
				//load where fragment 
				getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new Ex_Feel_Where_Fragment()).commit();
			}
			// Returning true blocks the WebView from loading any link, whether it matched or not.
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
		menu.add(0, ACT_VIDEO_EXP, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_NEXT_EXP, 0, "Next").setIcon(R.drawable.ic_move_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_PREV_EXP, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
}
