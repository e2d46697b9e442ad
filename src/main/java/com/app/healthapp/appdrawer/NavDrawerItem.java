/*
 * The contract a drawer row meets: its id goes to onNavItemSelected, and its label goes to the row
 * and possibly to the action bar title.
 */
package com.app.healthapp.appdrawer;

/**
 * One row of the navigation drawer: a tappable item or a section header.
 */
public interface NavDrawerItem {

	int getId();

	String getLabel();

	boolean isEnabled();

	boolean updateActionBarTitle();
}
