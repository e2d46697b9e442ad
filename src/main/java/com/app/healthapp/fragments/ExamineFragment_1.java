/*
 * Shows the second chapter's bundled HTML page in a WebView and adds previous and next items to
 * the action bar. The class does not override onOptionsItemSelected, so selecting these items goes
 * to the inherited handler.
 */
package com.app.healthapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.R;
import com.app.healthapp.VideoStream;

public class ExamineFragment_1 extends SherlockFragment {
	
	/**
	 * The ids are one higher than ExamineFragment's (2251, 2261, 2271). This keeps the two
	 * fragments' items distinct if both add to the same menu.
	 */
	public static final int ACT_VIDEO_EXF_2 = 2251;
	public static final int ACT_NEXT_EXF_2 = 2261;
	public static final int ACT_PREV_EXF_2 = 2271;
	
	private WebView webv;
	private View v;
	
	public ExamineFragment_1() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the container receives the view from the fragment
		// manager.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment, container, false);
		init();
		return v;
	}
	
	/**
	 * This must run after onCreateView has assigned the view field, since the WebView lookup reads
	 * from it.
	 */
	private void init(){
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_2.html");
	}
	
	public void loadVideoStream(){
		Intent in = new Intent(getActivity(),VideoStream.class);
		String urls = "";
		in.putExtra("urls", urls);
		startActivity(in);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Both items have order 0, so previous appears before next because it is added first.
		menu.add(Menu.NONE,ACT_PREV_EXF_2,0,"Previous")
		.setIcon(R.drawable.ic_move_prev)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(Menu.NONE,ACT_NEXT_EXF_2,0,"Next")
		.setIcon(R.drawable.ic_move_next)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		super.onCreateOptionsMenu(menu, inflater);
	}

}
