/*
 * Displays a bundled HTML asset page in a WebView and adds video, next and previous items to the
 * action bar. onCreateView inflates the layout and stores it in the view field before calling
 * init, because init looks up the WebView inside that view. Link taps inside the page pass through
 * the inner WebClient, which lets the WebView open them in place.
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

public class Ex_PieWedge_Feel_Pattern_Fragment extends SherlockFragment {

	
	/**
	 * Menu item ids 30 to 32. They do not match the ids used by the other fragments, so a
	 * selection can be traced back to the items added here.
	 */
	public static final int ACT_VIDEO = 30;
	public static final int ACT_NEXT = 31;
	public static final int ACT_PREV = 32;
	
	private WebView webv;
	private View v;
	
	public Ex_PieWedge_Feel_Pattern_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; passing true would attach it a second time.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment, container, false);
		init();
		return v;
	}
	
	
	private void init(){
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_3_pattern_pie_wedge.html");
		webv.setWebViewClient(new WebClient());
	}
	
	/**
	 * Setting this client on the WebView sends every link navigation through
	 * shouldOverrideUrlLoading.
	 */
	private class WebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.contains("feel")){
				
			}
			// Returning false tells this WebView to load the tapped URL itself rather than hand it
			// to another app.
			return false;

		}
		
	}
	
	public void loadVideoStream(){
		Intent in = new Intent(getActivity(),VideoStream.class);
		String urls = "";
		in.putExtra("urls", urls);
		startActivity(in);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Every item has order 0, so they appear in the order they are added: video, next,
		// previous.
		menu.add(Menu.NONE,ACT_VIDEO,0,"Load Video")
		.setIcon(R.drawable.ic_movie)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(Menu.NONE,ACT_NEXT,0,"Next")
		.setIcon(R.drawable.ic_move_next)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menu.add(Menu.NONE,ACT_PREV,0,"Previous")
		.setIcon(R.drawable.ic_move_prev)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		super.onCreateOptionsMenu(menu, inflater);
	}

}
