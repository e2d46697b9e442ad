/*
 * Runs a step-by-step examine walkthrough in which every screen is a fragment shown in one
 * container, R.id.content_frame, under a navigation drawer. getNavDrawerConfiguration gives the
 * drawer its item ids, and onNavItemSelected maps those ids to screens. onOptionsItemSelected
 * handles the Previous, Next and Video menu ids that the fragments add: it moves between screens
 * or starts VideoStream through loadVideoStream. Both paths share the cached fragment fields,
 * which are created on first use and reused after that. Each switch sets the fragment's menu flags
 * and then replaces the container's contents.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.appdrawer.NavDrawerActivityConfiguration;
import com.app.healthapp.appdrawer.NavDrawerAdapter;
import com.app.healthapp.appdrawer.NavDrawerItem;
import com.app.healthapp.appdrawer.NavMenuItem;
import com.app.healthapp.appdrawer.NavMenuSection;
import com.app.healthapp.fragments.Ex_Circular_Feel_Pattern_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Examine_Armpits_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Examine_Nipple_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Pattern_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Position_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Technique_Fragment;
import com.app.healthapp.fragments.Ex_Feel_Where_Fragment;
import com.app.healthapp.fragments.Ex_Look_Fragment;
import com.app.healthapp.fragments.Ex_Main_Fragment;
import com.app.healthapp.fragments.Ex_PieWedge_Feel_Pattern_Fragment;

public class Main_3_ extends AbstractNavDrawerActivity {
	
	/**
	 * Read from the support action bar in onCreate and set up only there.
	 */
	private ActionBar actionBar;
	/**
	 * Created again in every onCreate. On recreation this instance is not attached, but it is
	 * still the one Ex_Look_Fragment.ACT_PREV shows later.
	 */
	private Ex_Main_Fragment ex_main_fragment;
	
	/**
	 * Lazily created screen caches, null until a screen is first shown. They are instance fields,
	 * so a recreated activity starts with all of them null and builds new fragments.
	 */
	private Ex_Look_Fragment ex_look_fragment;
	private Ex_Feel_Position_Fragment ex_feel_position;
	private Ex_Feel_Where_Fragment ex_feel_where;
	private Ex_Feel_Technique_Fragment ex_feel_tech;
	private Ex_Feel_Pattern_Fragment ex_feel_pattern;
	private Ex_Circular_Feel_Pattern_Fragment ex_circular_feel_pattern;
	private Ex_PieWedge_Feel_Pattern_Fragment ex_piewedge_feel_pattern;
	private Ex_Feel_Examine_Armpits_Fragment ex_feel_examine_armpits;
	private Ex_Feel_Examine_Nipple_Fragment ex_feel_examine_nipple;
	
	

	@Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  actionBar = getSupportActionBar();
	  
	  actionBar.setDisplayShowTitleEnabled(true);
	  actionBar.setDisplayUseLogoEnabled(false);
	  // The home-as-up item has no case in onOptionsItemSelected, so it falls to the default
	  // branch and the superclass handles it.
	  actionBar.setDisplayHomeAsUpEnabled(true);
	  actionBar.setTitle("Examine");
	
	  
	  // On recreation with a saved state, content_frame keeps the restored screen; only its menu
	  // flag, which is not saved with it, is set again.
	  ex_main_fragment = new Ex_Main_Fragment();
	  ex_main_fragment.setMenuVisibility(true);
	  ex_main_fragment.setHasOptionsMenu(true);
	  if (savedInstanceState == null) {
		  getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_main_fragment).commit();
	  } else {
		  getSupportFragmentManager().findFragmentById(R.id.content_frame).setHasOptionsMenu(true);
	  }

	 }
	 
	 
	@Override
	 public NavDrawerActivityConfiguration getNavDrawerConfiguration() {

	  // These ids are the values onNavItemSelected switches on. Section 200 has no case there, so
	  // if its id ever arrives, nothing changes.
	  NavDrawerItem[] menu = new NavDrawerItem[] {      
		NavMenuItem.create(100, "LOOK AT YOUR BREASTS", R.drawable.transaction, true,this),
	    NavMenuSection.create(200, "FEEL YOUR BREASTS"),
	    NavMenuItem.create(201, "Position Posture", R.drawable.transaction, true,this),
	    NavMenuItem.create(202, "Where to Palpate", R.drawable.transaction, true,this),
	    NavMenuItem.create(203, "Palpation Technique", R.drawable.transaction, true,this),
	    NavMenuItem.create(204, "Palpation Pattern", R.drawable.transaction, true,this),
	    NavMenuItem.create(205, "Examine Armpit", R.drawable.transaction, true,this),
	    NavMenuItem.create(206, "Examine Nipple", R.drawable.transaction, true,this),
	  };

	  NavDrawerActivityConfiguration navDrawerActivityConfiguration = new 			NavDrawerActivityConfiguration();
	  navDrawerActivityConfiguration.setMainLayout(R.layout.main);
	  navDrawerActivityConfiguration.setDrawerLayoutId(R.id.drawer_layout);
	  navDrawerActivityConfiguration.setLeftDrawerId(R.id.left_drawer);
	  navDrawerActivityConfiguration.setNavItems(menu);
	  navDrawerActivityConfiguration.setDrawerShadow(R.drawable.drawer_shadow);
	  navDrawerActivityConfiguration.setDrawerOpenDesc(R.string.drawer_open);
	  navDrawerActivityConfiguration.setDrawerCloseDesc(R.string.drawer_close);
	  // The adapter gets the same array that setNavItems receives, so drawer rows and ids stay
	  // aligned; add or reorder items only in this array.
	  navDrawerActivityConfiguration.setBaseAdapter(new NavDrawerAdapter(this, R.layout.navdrawer_item,   menu));

	  return navDrawerActivityConfiguration;
	 }


	@Override
	protected void onNavItemSelected(int id) {
		
		// Every case follows the same steps: create the fragment if its field is null, enable its
		// menu, and replace the container. For example, id 204 shows ex_feel_pattern, the same
		// instance that Next on the technique page shows. Ids with no case, such as 200, fall
		// through and change nothing.
		switch (id) {
	    case 100:
	    	if (ex_look_fragment==null){ex_look_fragment = new Ex_Look_Fragment();}
	    	ex_look_fragment.setMenuVisibility(true);
	    	ex_look_fragment.setHasOptionsMenu(true);
	    	// Nothing here is added to the back stack, so Back does not undo this screen swap.
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_look_fragment).commit();
	    	break;
	    case 201:
	    	if (ex_feel_position==null){ex_feel_position = new Ex_Feel_Position_Fragment();}
	    	ex_feel_position.setMenuVisibility(true);
	    	ex_feel_position.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_position).commit();
		    break;
	    case 202:
	    	if (ex_feel_where==null){ex_feel_where = new Ex_Feel_Where_Fragment();}
	    	ex_feel_where.setMenuVisibility(true);
	    	ex_feel_where.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_where).commit();
		    break;
	    case 203:
	    	if (ex_feel_tech==null){ex_feel_tech = new Ex_Feel_Technique_Fragment();}
	    	ex_feel_tech.setMenuVisibility(true);
	    	ex_feel_tech.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_tech).commit();
	        break;
	    case 204:
	    	if (ex_feel_pattern==null){ex_feel_pattern = new Ex_Feel_Pattern_Fragment();}
	    	ex_feel_pattern.setMenuVisibility(true);
	    	ex_feel_pattern.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_pattern).commit();
	    	break;
	    case 205:
	    	if (ex_feel_examine_armpits==null){ex_feel_examine_armpits = new Ex_Feel_Examine_Armpits_Fragment();}
	    	ex_feel_examine_armpits.setMenuVisibility(true);
	    	ex_feel_examine_armpits.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_examine_armpits).commit();
	    	break;
	    case 206:
	    	if (ex_feel_examine_nipple==null){ex_feel_examine_nipple = new Ex_Feel_Examine_Nipple_Fragment();}
	    	ex_feel_examine_nipple.setMenuVisibility(true);
	    	ex_feel_examine_nipple.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_examine_nipple).commit();
	    	break;
	   }
		
	}
	
	
	/** 
	 * The menu button has just been pressed. 
	 * 
	 * @param	item	The item that was pressed 
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every id handled below; only the default branch takes the superclass's
		// answer.
		boolean retval = true;
		
		// Apart from mnu_about, these are the item ids that the examine fragments add to the menu.
		// Several ids lead to the same screen and share its cached fragment. For example, the Next
		// of the technique page, the Previous of the circular page and the Previous of the armpit
		// page all show ex_feel_pattern.
		switch (item.getItemId()) {
		case R.id.mnu_about:
			startActivity(new Intent(this, TermsActivity.class));
			break;
			// Each video case passes its own fixed stream address to loadVideoStream. The address
			// is chosen only by which fragment's video id was pressed.
			case Ex_Feel_Where_Fragment.ACT_VIDEO:
				 loadVideoStream("http://videos.example/healthapp/vidz/05_clip_lookatbreasts.mp4");
				 break;
			case Ex_Look_Fragment.ACT_VIDEO:
				 loadVideoStream("http://videos.example/healthapp/clips/05_clip_lookatbreasts.mp4");
				 break;
			// The Previous chain, traced through the cases: where to position, technique to where,
			// pattern to technique, circular to pattern, pie-wedge to circular, nipple to armpits,
			// look to main, position to look. Armpits goes back to pattern, not to pie-wedge.
			case Ex_Feel_Where_Fragment.ACT_PREV:
		    	if (ex_feel_position==null){ex_feel_position = new Ex_Feel_Position_Fragment();}
		    	ex_feel_position.setMenuVisibility(true);
		    	ex_feel_position.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_position).commit();
			    break;
			case Ex_Feel_Position_Fragment.ACT_VIDEO_EXP:
				 loadVideoStream("http://videos.example/healthapp/clips/06_clip_feelurbreasts.mp4");
				 break;
			case Ex_Feel_Technique_Fragment.ACT_PREV:
		    	if (ex_feel_where==null){ex_feel_where = new Ex_Feel_Where_Fragment();}
		    	ex_feel_where.setMenuVisibility(true);
		    	ex_feel_where.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_where).commit();
			    break;
			case Ex_Feel_Technique_Fragment.ACT_VIDEO:
				 loadVideoStream("http://videos.example/healthapp/clips/07_clip_palpation.mp4");
				 break;
			case Ex_Feel_Pattern_Fragment.ACT_PREV:
		    	if (ex_feel_tech==null){ex_feel_tech = new Ex_Feel_Technique_Fragment();}
		    	ex_feel_tech.setMenuVisibility(true);
		    	ex_feel_tech.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_tech).commit();
		        break;
			case Ex_Feel_Pattern_Fragment.ACT_VIDEO:
				loadVideoStream("http://videos.example/healthapp/videoz/08_clip_palpationpattern.mp4");
				break;
			// The Next chain runs main, look, position, where, technique, pattern, circular,
			// pie-wedge, armpits, nipple. Nothing here handles a Next id from the nipple page.
			case Ex_Feel_Technique_Fragment.ACT_NEXT:
		    	if (ex_feel_pattern==null){ex_feel_pattern = new Ex_Feel_Pattern_Fragment();}
		    	ex_feel_pattern.setMenuVisibility(true);
		    	ex_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_pattern).commit();
			    break;
			// Reuses the cached circular fragment, so going Next and then Previous from the
			// pie-wedge page returns to the same instance.
			case Ex_Feel_Pattern_Fragment.ACT_NEXT:
				  
		    	if (ex_circular_feel_pattern==null){ex_circular_feel_pattern = new Ex_Circular_Feel_Pattern_Fragment();}
		    	ex_circular_feel_pattern.setMenuVisibility(true);
		    	ex_circular_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_circular_feel_pattern).commit();
		    	
				  break;
			
			// Same target as Ex_Feel_Pattern_Fragment.ACT_NEXT; both use the one cached circular-pattern
			// fragment.
			case Ex_PieWedge_Feel_Pattern_Fragment.ACT_PREV:
		    	if (ex_circular_feel_pattern==null){ex_circular_feel_pattern = new Ex_Circular_Feel_Pattern_Fragment();}
		    	ex_circular_feel_pattern.setMenuVisibility(true);
		    	ex_circular_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_circular_feel_pattern).commit();
		    break;
			case Ex_Feel_Examine_Nipple_Fragment.ACT_VIDEO:
				loadVideoStream("http://videos.example/healthapp/vidz/09_clip_circular.ogv");
				break;
			case Ex_Circular_Feel_Pattern_Fragment.ACT_PREV:
		    	if (ex_feel_pattern==null){ex_feel_pattern = new Ex_Feel_Pattern_Fragment();}
		    	ex_feel_pattern.setMenuVisibility(true);
		    	ex_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_pattern).commit();
			    break;
			case Ex_Feel_Examine_Armpits_Fragment.ACT_VIDEO:
				loadVideoStream("http://videos.example/healthapp/vidz/10_clip_examinearmpit.mp4");
				break;
			case Ex_Feel_Examine_Nipple_Fragment.ACT_PREV:
		    	if (ex_feel_examine_armpits==null){ex_feel_examine_armpits = new Ex_Feel_Examine_Armpits_Fragment();}
		    	ex_feel_examine_armpits.setMenuVisibility(true);
		    	ex_feel_examine_armpits.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_examine_armpits).commit();
		    	break;
			case Ex_Circular_Feel_Pattern_Fragment.ACT_NEXT:
		    	if (ex_piewedge_feel_pattern==null){ex_piewedge_feel_pattern = new Ex_PieWedge_Feel_Pattern_Fragment();}
		    	ex_piewedge_feel_pattern.setMenuVisibility(true);
		    	ex_piewedge_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_piewedge_feel_pattern).commit();
		    	break;
			// Armpits' Previous skips the pie-wedge page and returns straight to the pattern
			// overview, the same instance as drawer id 204.
			case Ex_Feel_Examine_Armpits_Fragment.ACT_PREV:
		    	if (ex_feel_pattern==null){ex_feel_pattern = new Ex_Feel_Pattern_Fragment();}
		    	ex_feel_pattern.setMenuVisibility(true);
		    	ex_feel_pattern.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_pattern).commit();
			    break;
			// Moving from the main page to the look page reuses the fragment that drawer id 100
			// also shows.
			case Ex_Main_Fragment.ACT_NEXT:
		    	if (ex_look_fragment==null){ex_look_fragment = new Ex_Look_Fragment();}
		    	ex_look_fragment.setMenuVisibility(true);
		    	ex_look_fragment.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_look_fragment).commit();
		    	break;
			// Look's Next and position's Previous (ACT_PREV_EXP) link ex_look_fragment and
			// ex_feel_position in both directions.
			case Ex_Look_Fragment.ACT_NEXT:
		    	if (ex_feel_position==null){ex_feel_position = new Ex_Feel_Position_Fragment();}
		    	ex_feel_position.setMenuVisibility(true);
		    	ex_feel_position.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_position).commit();
			    break;
			case Ex_Feel_Position_Fragment.ACT_NEXT_EXP:
		    	if (ex_feel_where==null){ex_feel_where = new Ex_Feel_Where_Fragment();}
		    	ex_feel_where.setMenuVisibility(true);
		    	ex_feel_where.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_where).commit();
			    break;
			case Ex_Feel_Examine_Armpits_Fragment.ACT_NEXT:
		    	if (ex_feel_examine_nipple==null){ex_feel_examine_nipple = new Ex_Feel_Examine_Nipple_Fragment();}
		    	ex_feel_examine_nipple.setMenuVisibility(true);
		    	ex_feel_examine_nipple.setHasOptionsMenu(true);
		    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_examine_nipple).commit();
		    	break;
		    	
		    	//videos
			case Ex_Main_Fragment.ACT_VIDEO:
				 loadVideoStream("http://videos.example/healthapp/vidz/04_clip_howtoconduct.mp4");
				 break;
			case Ex_Main_Fragment.ACT_PREV:
					// Previous on the first page opens the drawer and leaves the content unchanged.
					onOpenDrawer(true);
					
				   break;
	    case Ex_PieWedge_Feel_Pattern_Fragment.ACT_VIDEO:
	    	loadVideoStream("http://videos.example/healthapp/clips/09b_clip_piewedge.mp4");
	    	break;
	    	
	    case Ex_Circular_Feel_Pattern_Fragment.ACT_VIDEO:
	    	loadVideoStream("http://videos.example/healthapp/clips/09_clip_circular.mp4");
	    	break;
		case Ex_Feel_Where_Fragment.ACT_NEXT:
	    	if (ex_feel_tech==null){ex_feel_tech = new Ex_Feel_Technique_Fragment();}
	    	ex_feel_tech.setMenuVisibility(true);
	    	ex_feel_tech.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_tech).commit();
	        break;
		case Ex_PieWedge_Feel_Pattern_Fragment.ACT_NEXT:
	    	if (ex_feel_examine_armpits==null){ex_feel_examine_armpits = new Ex_Feel_Examine_Armpits_Fragment();}
	    	ex_feel_examine_armpits.setMenuVisibility(true);
	    	ex_feel_examine_armpits.setHasOptionsMenu(true);
	    	getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_feel_examine_armpits).commit();
	    	break;
			case Ex_Look_Fragment.ACT_PREV:
					// ex_main_fragment is set in every onCreate, so this reuses that instance and
					// replaces whatever the container holds.
					if (ex_main_fragment==null){ex_main_fragment = new Ex_Main_Fragment();}
					ex_main_fragment.setMenuVisibility(true);
					ex_main_fragment.setHasOptionsMenu(true);
				    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_main_fragment).commit();
				    break;
	
		case Ex_Feel_Position_Fragment.ACT_PREV_EXP:
					if (ex_look_fragment==null){ex_look_fragment = new Ex_Look_Fragment();}
					ex_look_fragment.setMenuVisibility(true);
					ex_look_fragment.setHasOptionsMenu(true);
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, ex_look_fragment).commit();
					break;
		default:
			// Any id not listed above, including the action bar's home item, goes to the
			// superclass, and its result is returned.
			retval = super.onOptionsItemSelected(item);
		}
		
		return retval;
	}
	
	/**
	 * Starts VideoStream with the address under the extra key "urls". The receiving activity must
	 * read that same key.
	 */
	public void loadVideoStream(String url){

		Intent i = new Intent(this, VideoStream.class);
        i.putExtra("urls", url);
		startActivity(i);
	}
	
	
	/**
	 * Delegates to the superclass without change. Since the screen swaps above add nothing to the
	 * back stack, Back does not step through them here.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}



}
