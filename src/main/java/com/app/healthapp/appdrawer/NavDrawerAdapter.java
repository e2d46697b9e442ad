/*
 * An ArrayAdapter over the drawer's items. It fills one shared row layout per item and styles the
 * row by the item's type: a NavMenuItem shows its icon with normal text, and any other item hides
 * the icon and uses bold. Whether a row is enabled comes from each item, so the ListView delivers
 * clicks only on enabled rows.
 */
package com.app.healthapp.appdrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.healthapp.R;

/**
 * Shows each item's label and icon, and each section as a bold header row that can't be tapped.
 */
public class NavDrawerAdapter extends ArrayAdapter<NavDrawerItem> {

	private LayoutInflater inflater;
	/**
	 * The same layout id given to the superclass. getView inflates it directly, so the layout must
	 * contain the navmenuitem_label and navmenuitem_icon views.
	 */
	private int layout;

	public NavDrawerAdapter(Context context, int textViewResourceId, NavDrawerItem[] objects) {
		super(context, textViewResourceId, objects);
		this.inflater = LayoutInflater.from(context);
		this.layout = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavDrawerItem item = getItem(position);
		// Rows are recycled, which is why both branches below set visibility and typeface: a
		// header row can be reused for an item, and an item row for a header.
		View v = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		TextView label = (TextView) v.findViewById(R.id.navmenuitem_label);
		ImageView icon = (ImageView) v.findViewById(R.id.navmenuitem_icon);
		label.setText(item.getLabel());
		if (item instanceof NavMenuItem) {
			icon.setImageResource(((NavMenuItem) item).getIcon());
			icon.setVisibility(View.VISIBLE);
			label.setTypeface(null, Typeface.NORMAL);
		} else {
			icon.setVisibility(View.GONE);
			label.setTypeface(null, Typeface.BOLD);
		}
		return v;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Tells the ListView that isEnabled must be asked for each row.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isEnabled();
	}
}
