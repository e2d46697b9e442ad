/*
 * Home activity built on AbstractNavDrawerActivity. getNavDrawerConfiguration lists six drawer
 * rows with ids 101 to 106 and wires up the layout, drawer and adapter. onNavItemSelected turns a
 * tapped id into either a fragment in content_frame or a newly started activity. Fragments always
 * go through showFragment, which turns on their options menu before the replace. The rows and the
 * switch use the same ids, so adding a row also means adding a case.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.appdrawer.NavDrawerActivityConfiguration;
import com.app.healthapp.appdrawer.NavDrawerAdapter;
import com.app.healthapp.appdrawer.NavDrawerItem;
import com.app.healthapp.appdrawer.NavMenuItem;
import com.app.healthapp.fragments.ExamineFragment;
import com.app.healthapp.fragments.ExamineFragment_1;
import com.app.healthapp.fragments.IntroFragment;

/**
 * The home. It opens on the introduction; its drawer leads to the chapters, the examine screens,
 * the schedule and registration.
 */
public class Main extends AbstractNavDrawerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This shows the drawer toggle on Home; the base class's onOptionsItemSelected turns taps
		// on it into opening and closing the drawer.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A recreated Main keeps its restored page and sets its menu flag again, as it is not saved.
		if (savedInstanceState == null) {
			showFragment(new IntroFragment());
		} else {
			// This relies on the fragment manager having restored a fragment into content_frame;
			// with none there, findFragmentById returns nothing to call on.
			getSupportFragmentManager().findFragmentById(R.id.content_frame).setHasOptionsMenu(true);
		}
	}

	@Override
	public NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// The array's order sets the row positions: the base class indexes this array by the
		// tapped position, so row 0 is 101. The fourth argument decides whether the row's label
		// becomes the action bar title. The three rows that start activities leave the title
		// unchanged.
		NavDrawerItem[] menu = new NavDrawerItem[] {
			NavMenuItem.create(101, "Introduction", R.drawable.transaction, true, this),
			NavMenuItem.create(102, "Chapter 1", R.drawable.transaction, true, this),
			NavMenuItem.create(103, "Chapter 2", R.drawable.transaction, true, this),
			NavMenuItem.create(104, "Examine", R.drawable.transaction, false, this),
			NavMenuItem.create(105, "My Schedule", R.drawable.transaction, false, this),
			NavMenuItem.create(106, "Register", R.drawable.transaction, false, this),
		};

		NavDrawerActivityConfiguration navDrawerActivityConfiguration = new NavDrawerActivityConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.main);
		navDrawerActivityConfiguration.setDrawerLayoutId(R.id.drawer_layout);
		navDrawerActivityConfiguration.setLeftDrawerId(R.id.left_drawer);
		navDrawerActivityConfiguration.setNavItems(menu);
		navDrawerActivityConfiguration.setDrawerShadow(R.drawable.drawer_shadow);
		navDrawerActivityConfiguration.setDrawerOpenDesc(R.string.drawer_open);
		navDrawerActivityConfiguration.setDrawerCloseDesc(R.string.drawer_close);
		// The adapter gets the same array as setNavItems, which keeps the drawer's rows and
		// selectItem's lookup in line.
		navDrawerActivityConfiguration.setBaseAdapter(new NavDrawerAdapter(this, R.layout.navdrawer_item, menu));
		return navDrawerActivityConfiguration;
	}

	@Override
	protected void onNavItemSelected(int id) {
		// An id with no case does nothing here, though the base class still closes the drawer.
		switch (id) {
		case 101:
			showFragment(new IntroFragment());
			break;
		case 102:
			showFragment(new ExamineFragment());
			break;
		case 103:
			showFragment(new ExamineFragment_1());
			break;
		case 104:
			startActivity(new Intent(this, Main_3_.class));
			break;
		case 105:
			startActivity(new Intent(this, MySchedule.class));
			break;
		case 106:
			startActivity(new Intent(this, Register.class));
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// About is handled here. Every other item, Home included, falls through to the base class,
		// which toggles the drawer.
		if (item.getItemId() == R.id.mnu_about) {
			startActivity(new Intent(this, TermsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showFragment(Fragment fragment) {
		// Set before the transaction, so the new fragment's menu items join the action bar.
		fragment.setHasOptionsMenu(true);
		// replace removes whatever was in content_frame, so only one page shows at a time.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}
}
