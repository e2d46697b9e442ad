package com.lib.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the popup-menu library's PopupMenu (no registry serves that library): a
 * PopupWindow at the anchor with a header and one row per added item. Tapping a row dismisses the
 * window and hands that item to the listener.
 */
public class PopupMenu {

	public interface OnItemSelectedListener {
		void onItemSelected(MenuItem item);
	}

	private final Context context;
	private final ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private CharSequence headerTitle;
	private OnItemSelectedListener listener;

	public PopupMenu(Context context) {
		this.context = context;
	}

	public void setHeaderTitle(CharSequence title) {
		headerTitle = title;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public MenuItem add(int itemId, int titleRes) {
		MenuItem item = new MenuItem(itemId, context.getString(titleRes));
		items.add(item);
		return item;
	}

	public void show(View anchor) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View panel = inflater.inflate(R.layout.popup_menu, null);
		((TextView) panel.findViewById(R.id.header_title)).setText(headerTitle);
		ViewGroup rows = (ViewGroup) panel.findViewById(R.id.items);
		final PopupWindow window = new PopupWindow(panel, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		for (final MenuItem item : items) {
			View row = inflater.inflate(R.layout.menu_list_item, rows, false);
			((ImageView) row.findViewById(R.id.icon)).setImageDrawable(item.getIcon());
			((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					window.dismiss();
					if (listener != null) {
						listener.onItemSelected(item);
					}
				}
			});
			rows.addView(row);
		}
		window.showAsDropDown(anchor);
	}
}
