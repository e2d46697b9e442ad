/*
 * Base class for screens with a left navigation drawer. A subclass supplies a configuration, and
 * onCreate builds the layout, list adapter, shadow and toggle from it. A tap on a drawer row goes
 * through selectItem, which finds the item in the configuration's array by position, passes its id
 * to the subclass and may set the action bar title. The drawer layout, list and toggle are set
 * once in onCreate and shared by the later callbacks, so those callbacks depend on onCreate having
 * run first.
 */
package com.app.healthapp;

import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.appdrawer.NavDrawerActivityConfiguration;
import com.app.healthapp.appdrawer.NavDrawerItem;

/**
 * An activity with a navigation drawer built from getNavDrawerConfiguration(). Tapping a drawer
 * row hands that row's item id to onNavItemSelected and closes the drawer; Home opens and closes
 * it.
 */
public abstract class AbstractNavDrawerActivity extends SherlockFragmentActivity {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	private NavDrawerActivityConfiguration navConf;

	protected abstract NavDrawerActivityConfiguration getNavDrawerConfiguration();

	protected abstract void onNavItemSelected(int id);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched once and kept. selectItem reads the same configuration later, so its item array
		// must match the adapter's rows position for position.
		navConf = getNavDrawerConfiguration();
		setContentView(navConf.getMainLayout());

		mDrawerLayout = (DrawerLayout) findViewById(navConf.getDrawerLayoutId());
		mDrawerList = (ListView) findViewById(navConf.getLeftDrawerId());
		mDrawerList.setAdapter(navConf.getBaseAdapter());
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});

		mDrawerLayout.setDrawerShadow(navConf.getDrawerShadow(), GravityCompat.START);
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
				navConf.getDrawerOpenDesc(), navConf.getDrawerCloseDesc());
		// The toggle listens to the drawer's slides, so the home icon follows the drawer's state.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after any saved state is restored, so the toggle's indicator matches the drawer's
		// restored state.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Home flips the drawer: it opens a closed drawer and closes an open one.
			onOpenDrawer(!mDrawerLayout.isDrawerOpen(mDrawerList));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void onOpenDrawer(boolean open) {
		if (open) {
			mDrawerLayout.openDrawer(mDrawerList);
		} else {
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	private void selectItem(int position) {
		// The tapped position indexes the configuration's array directly. If the adapter showed a
		// different number of rows than the array holds, this would throw or pick the wrong item.
		NavDrawerItem item = navConf.getNavItems()[position];
		onNavItemSelected(item.getId());
		if (item.updateActionBarTitle()) {
			getSupportActionBar().setTitle(item.getLabel());
		}
		// The drawer closes after every selection, including one where the subclass started
		// another activity.
		mDrawerLayout.closeDrawer(mDrawerList);
	}
}
