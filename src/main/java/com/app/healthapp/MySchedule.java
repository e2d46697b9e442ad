/*
 * Shows the days 1 to 31 as a five-column grid and highlights each day that has a schedule row in
 * the database. Tapping a cell opens a popup: add starts NewSchedule for a result with the day
 * label, and remove deletes by day number and then redraws the grid. The static dbh is set in
 * onCreate and read by the static isSelected, which the adapter calls for every cell it draws, so
 * onCreate must run before the grid draws. selectedCell carries the tapped cell from the add
 * choice to onActivityResult.
 */
package com.app.healthapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.app.healthapp.database.DatabaseHandler;
import com.app.healthapp.database.ScheduleEntity;
import com.lib.popup.MenuItem;
import com.lib.popup.PopupMenu;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;

public class MySchedule extends SherlockActivity {

	/**
	 * Built once per activity and attached to the grid in onCreate. notifyDataSetChanged on it
	 * makes getView re-check each day against the database.
	 */
	private ScheduleAdapter adapter = new ScheduleAdapter();
	/**
	 * Set only by the add branch and cleared once the result has been handled.
	 */
	private View selectedCell;

	//Popup menu items
	private static final int ADD_SELECTION = 0;
	/**
	 * These ids are the ones showPopup adds its items with.
	 */
	private static final int REMOVE_SELECTION = 10;
	/**
	 * Request code for NewSchedule; onActivityResult acts only on results carrying this code.
	 */
	private static final int NEW_SCHEDULE = 2500;
	/**
	 * Static and replaced in every onCreate; isSelected uses whichever instance was assigned last.
	 */
	private static DatabaseHandler dbh;
	/**
	 * Reloaded in onCreate and after each successful removal. Being public and static, it holds
	 * the last list any instance loaded.
	 */
	public static ArrayList<ScheduleEntity> schList;
	// ======================

	public static final String[] numbers = new String[] { "1", "2","3", "4",  "5", "6",   "7", "8",   "9", "10", "11", "12",
														  "13","14","15", "16", "17", "18", "19", "20", "21", "22", "23","24",
														  "25","26","27", "28", "29", "30", "31"};

	private GridView gridView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("My Schedule");
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.main_schedule);
		dbh = new DatabaseHandler(getBaseContext());
		for (ScheduleEntity schd : dbh.getSchedules()) {
			Log.i("MYSCHEDULE: ", schd.toString());
		}
		
		schList= dbh.getSchedules();

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(adapter);
		// 31 cells in five columns make seven rows, the last holding one cell (31 = 6 × 5 + 1).
		gridView.setNumColumns(5);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// The label text, such as "17", is the day string that is later parsed or sent on
				// as the "date" extra.
				final String txt = ((TextView) v.findViewById(R.id.grid_item_label)).getText().toString();
				showPopup(v.findViewById(R.id.grid_item_label), txt);

			}
		});
		
		
	}
	
	    //check for selected items
		public static boolean isSelected(String date) {
			// Scans a fresh schedule list on every call, so drawing the grid queries once per cell
			// drawn. It returns false when the list is empty. Labels from numbers always parse;
			// any other string makes Integer.parseInt throw NumberFormatException.
			boolean retval=false;
			for (ScheduleEntity schd : dbh.getSchedules()) {
				if(schd.getDate()==Integer.parseInt(date))
				{
					retval=true;
					break;
				}else{
					retval=false;
				}
			}
				return retval;
				
			}
		
				private void showPopup(View cell, final String txt) {
					PopupMenu menu = new PopupMenu(MySchedule.this);
					menu.setHeaderTitle("My Schedule");
					
					menu.setOnItemSelectedListener(new PopupMenu.OnItemSelectedListener() {

						@Override
						public void onItemSelected(MenuItem item) { 
								menuItemSelected(item, cell, txt);
						}
					});
					menu.add(ADD_SELECTION, R.string.menu_schedule).setIcon(getResources().getDrawable(R.drawable.ic_add));
					menu.add(REMOVE_SELECTION, R.string.menu_remove).setIcon(getResources().getDrawable(R.drawable.ic_remove));
					menu.show(cell);

				}
	
				/**
				 * Add stores the cell and starts NewSchedule with the day string. Remove deletes
				 * by day number, and a positive return counts as success, which changes the
				 * background, shows a notice and reloads the list.
				 */
				public void menuItemSelected(MenuItem item, View cell, String txt) {
						switch (item.getItemId()) {
						case (ADD_SELECTION): {
							selectedCell=cell;
							Intent intent = new Intent(getBaseContext(),NewSchedule.class);
							intent.putExtra("date", txt);
							startActivityForResult(intent, NEW_SCHEDULE);

							break;
						}
						case (REMOVE_SELECTION): {
							DatabaseHandler dbh = new DatabaseHandler(getBaseContext());
							int id = dbh.deleteSchedule(Integer.parseInt(txt));
							if (id > 0) {
								cell.setBackgroundResource(R.drawable.date_selected);
								Crouton.makeText(MySchedule.this,
										"Schedule has been removed!",Style.ALERT).show();
								
								schList= dbh.getSchedules();
								// The grid is redrawn, and getView runs isSelected again for every
								// cell.
								adapter.notifyDataSetChanged();
							}

							break;
						}
						default:
							break;
						}
			
				}
	
				
	  //getting activity result
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			Log.i("RESULTS:", "RESULT RECEIVED");
			if (requestCode == NEW_SCHEDULE && resultCode == RESULT_OK && data!=null) {
				// A missing "dbase" extra becomes -1 and is reported as not saved. A cancelled
				// result or null data shows nothing.
				int dbsaved = data.getIntExtra("dbase", -1);
				if(dbsaved>0){
						Crouton.makeText(this,"Schedule has been saved successfully!", Style.INFO).show();
						// selectedCell is the cell the add branch kept before NewSchedule was started,
						// and is cleared after use. A MySchedule recreated meanwhile has none; its new
						// grid draws the highlight from the database.
						if (selectedCell != null) {
							selectedCell.setBackgroundResource(R.drawable.date_selected_1_9);
						}
						selectedCell=null;
						
				}else{
					Crouton.makeText(this, "Schedule not saved, please try again!", Style.ALERT).show();
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}

		
		/**
		 * Only the home item is handled, and it starts Main. True is returned for every item, so
		 * no other item is passed on.
		 */
		public boolean onMenuItemSelected(int featureId, com.actionbarsherlock.view.MenuItem item) {
			switch (item.getItemId()) {
			
			case android.R.id.home:
			    startActivity(new Intent(this, Main.class));
			    break;
		    }
		return true;
			
		}
		
	
	public class ScheduleAdapter extends BaseAdapter {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call and convertView is ignored, so a highlight
			// cannot carry over from a recycled cell.
			View v = getLayoutInflater().inflate(R.layout.mobile, null);
			TextView textView = (TextView) v.findViewById(R.id.grid_item_label);
			textView.setText(numbers[position]);
			if(isSelected(getItem(position))){
				v.setBackgroundResource(R.drawable.date_selected_1_9);
			}
			return v;
			
		}

		@Override
		public int getCount() {
			// Always 31, one cell per entry in numbers; position p shows day p + 1.
			return numbers.length;
		}

		@Override
		public String getItem(int position) {
			return numbers[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}
		
	}

}
