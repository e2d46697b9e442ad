/*
 * Loads the introduction page into the WebView of the intro layout and adds a video item and a
 * next item to the action bar. The selection handler matches both ids but takes no action for
 * either. It returns true for every item.
 */
package com.app.healthapp.fragments;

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

public class IntroFragment extends SherlockFragment {
	
	public static final int ACT_VIDEO_INTRO = 1520;
	/**
	 * 2259 is one below ExamineFragment's next id of 2260, so the two next items stay distinct.
	 */
	public static final int ACT_NEXT_EXF = 2259;
	
	private WebView webv;
	private View v;
	
	public IntroFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This layout names its WebView intro_webview, not exam_webview, which is why init looks
		// up a different id.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_introd, container, false);
		init();
		return v;
	}
	
	
	private void init(){
		webv = (WebView) v.findViewById(R.id.intro_webview);
		webv.loadUrl("file:///android_asset/introduction.html");
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.add(Menu.NONE,ACT_VIDEO_INTRO,0,"Load Video")
		.setIcon(R.drawable.ic_movie)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Only this item adds WITH_TEXT, so its title can show beside the icon, while the video
		// item shows only its icon.
		menu.add(Menu.NONE,ACT_NEXT_EXF,0,"Next")
		.setIcon(R.drawable.ic_move_next)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case ACT_NEXT_EXF:

			break;
		case ACT_VIDEO_INTRO:
			break;
			
		default:
			break;
		}
		
		// Every selection, whether matched or not, is reported as handled.
		return true;
	}

}
