package com.lib.popup;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the popup-menu library's MenuItem (no registry serves that library): one row of a
 * PopupMenu, with the id and title it was added with and the icon set on it.
 */
public class MenuItem {

	private final int itemId;
	private final CharSequence title;
	private Drawable icon;

	MenuItem(int itemId, CharSequence title) {
		this.itemId = itemId;
		this.title = title;
	}

	public int getItemId() {
		return itemId;
	}

	public MenuItem setIcon(Drawable icon) {
		this.icon = icon;
		return this;
	}

	Drawable getIcon() {
		return icon;
	}

	CharSequence getTitle() {
		return title;
	}
}
