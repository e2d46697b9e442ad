/*
 * A tappable drawer row that is built only through create, which fills its fields once; nothing
 * changes them afterwards. isEnabled always returns true, so the row always accepts taps.
 */
package com.app.healthapp.appdrawer;

import android.content.Context;

/**
 * A tappable drawer row with a label and an icon.
 */
public class NavMenuItem implements NavDrawerItem {

	private int id;
	private String label;
	private int icon;
	/**
	 * When true, tapping the row also sets the action bar title to the label.
	 */
	private boolean updateActionBarTitle;

	public static NavMenuItem create(int id, String label, int icon,
			boolean updateActionBarTitle, Context context) {
		NavMenuItem item = new NavMenuItem();
		item.id = id;
		item.label = label;
		item.icon = icon;
		item.updateActionBarTitle = updateActionBarTitle;
		return item;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getIcon() {
		return icon;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean updateActionBarTitle() {
		return updateActionBarTitle;
	}
}
