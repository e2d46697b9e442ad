/*
 * Shows the first chapter's bundled HTML page in a WebView and adds stream, previous and next
 * items to the action bar. Choosing any of these items only shows a short toast that names the
 * action. The WebView content does not change. onCreateView fills the view field before init reads
 * the WebView from it.
 */
package com.app.healthapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.R;
import com.app.healthapp.VideoStream;

public class ExamineFragment extends SherlockFragment {
	
	/**
	 * These ids are distinct from the ids in the other fragments' menus, so onOptionsItemSelected
	 * can tell this fragment's items apart.
	 */
	public static final int ACT_VIDEO_EXF = 2250;
	public static final int ACT_NEXT_EXF = 2260;
	public static final int ACT_PREV_EXF = 2270;
	
	private WebView webv;
	private View v;
	
	public ExamineFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is not attached here, because the fragment manager puts it into the
		// container.
		v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment, container, false);
		init();
		return v;
	}
	
	
	private void init(){
		webv = (WebView) v.findViewById(R.id.exam_webview);
		webv.loadUrl("file:///android_asset/chap_1.html");
	}
	
	public void loadVideoStream(){
		Intent in = new Intent(getActivity(),VideoStream.class);
		String urls = "";
		in.putExtra("urls", urls);
		startActivity(in);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// WITH_TEXT asks the action bar to show the title next to the icon when there is room.
		// With equal order values the items keep this add order: stream, previous, next.
		menu.add(Menu.NONE,ACT_VIDEO_EXF,0,"Stream")
		.setIcon(R.drawable.ic_movie)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(Menu.NONE,ACT_PREV_EXF,0,"Previous")
		.setIcon(R.drawable.ic_move_prev)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add(Menu.NONE,ACT_NEXT_EXF,0,"Next")
		.setIcon(R.drawable.ic_move_next)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		super.onCreateOptionsMenu(menu, inflater);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is ignored, and the switch below decides what happens.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case ACT_PREV_EXF:
			Toast.makeText(getActivity(), "Loading previous", Toast.LENGTH_SHORT).show();
			break;
		case ACT_NEXT_EXF:
			Toast.makeText(getActivity(), "Loading next", Toast.LENGTH_SHORT).show();
			break;
			
		case ACT_VIDEO_EXF:
			Toast.makeText(getActivity(), "Loading video", Toast.LENGTH_SHORT).show();
			break;
			
		default:
			break;
		}
		
		// Returns true for every id, unmatched ones included, so every selection that reaches here
		// is reported as handled.
		return true;
	}
}
