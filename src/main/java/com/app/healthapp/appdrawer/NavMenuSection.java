/*
 * A header row built through create. It is never enabled and never changes the action bar title,
 * so the adapter marks its row as not tappable.
 */
package com.app.healthapp.appdrawer;

/**
 * A drawer header row. It can't be tapped.
 */
public class NavMenuSection implements NavDrawerItem {

	private int id;
	private String label;

	public static NavMenuSection create(int id, String label) {
		NavMenuSection section = new NavMenuSection();
		section.id = id;
		section.label = label;
		return section;
	}

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public boolean isEnabled() {
		return false;
	}

	public boolean updateActionBarTitle() {
		return false;
	}
}
