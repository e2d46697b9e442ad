/*
 * Shows the chapter 3 circular-pattern page from the app's assets in a WebView and adds three
 * action-bar items. onCreateView inflates the layout into v before init runs, since init finds the
 * WebView inside v; loadVideoStream hands off to the VideoStream activity.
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

public class Ex_Circular_Feel_Pattern_Fragment  extends SherlockFragment {
	
	public static final int ACT_VIDEO = 20;
	public static final int ACT_NEXT = 21;
	public static final int ACT_PREV = 22;

	private WebView webv;
	
	
	private View v;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the view to container to the fragment manager.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment, container, false);
				
		
		init();
		
		return v;
	}
	
	
	private void init(){
	
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_3_pattern_circular.html");
		webv.setWebViewClient(new WebClient());
		
	}
	
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView open every clicked link in place, so this fragment
			// never swaps itself out.
			if(url.contains("feel")){
			}
			return false;
		}
	}

	
	public void loadVideoStream(){
		// Opens VideoStream as a separate activity, with a string extra under the key "urls".
		Intent i = new Intent(getActivity(), VideoStream.class);	
		String urls = "";
		
		i.putExtra("urls", urls);
		startActivity(i);
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Each item goes in the action bar when there is room and in the overflow menu otherwise.
		menu.add(0, ACT_VIDEO, 0, "Load Video").setIcon(R.drawable.ic_movie).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_NEXT, 0, "Next").setIcon(R.drawable.ic_move_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(0, ACT_PREV, 0, "Previous").setIcon(R.drawable.ic_move_prev).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
}
