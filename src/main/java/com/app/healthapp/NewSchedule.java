package com.app.healthapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.app.healthapp.database.DatabaseHandler;
import com.app.healthapp.database.ScheduleEntity;

/**
 * Form for one new schedule. The date field starts from the "date" extra, and the entry is stored
 * when the contextual action mode ends.
 */
public class NewSchedule extends SherlockActivity {

	private EditText ed_desc;
	private EditText ed_date;
	private Spinner spinner;
	private ActionMode mMode;

	@Override
	protected void onCreate(Bundle onSavedInstance) {
		super.onCreate(onSavedInstance);
		getSupportActionBar().setTitle("Add Schedule");
		setContentView(R.layout.new_schedule);
		init();
		String date = getIntent().getStringExtra("date");
		ed_date.setText(date);
		// Begin the CAB using the ActionMode.Callback defined below.
		mMode = startActionMode(new ScheduleActionModeCallback());

	}
	
	private void init() {
		ed_desc = (EditText) findViewById(R.id.new_s_desc);
		ed_date = (EditText) findViewById(R.id.new_s_date);
		spinner = (Spinner) findViewById(R.id.new_s_reminder);
	}


	/**
	 * ActionMode.Callback; closing the mode saves the schedule.
	 * 
	 */
	private final class ScheduleActionModeCallback implements
			ActionMode.Callback {
		
		@Override
		public boolean onCreateActionMode(com.actionbarsherlock.view.ActionMode mode,
				Menu menu) {
			menu.add("Cancel").setIcon(R.drawable.ic_cancel)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			return true;
		}

		// Called each time the action mode is shown. Always called after
		// onCreateActionMode, but
		// may be called multiple times if the mode is invalidated.
		@Override
		public boolean onPrepareActionMode(
				com.actionbarsherlock.view.ActionMode mode, Menu menu) {
			return false; // Return false if nothing is done.
		}

		// Called when the user selects a contextual menu item.
		@Override
		public boolean onActionItemClicked(
				com.actionbarsherlock.view.ActionMode mode, MenuItem item) {
			Toast.makeText(getBaseContext(), item.getItemId() + " ,Got click: " + item,
					Toast.LENGTH_SHORT).show();
			// Finishing the mode calls onDestroyActionMode, which stores the schedule before this
			// activity closes.
			mode.finish();
			// Action picked, so close the CAB.
			NewSchedule.this.finish();
			return true;
		}

		@Override
		public void onDestroyActionMode(com.actionbarsherlock.view.ActionMode mode) {
			
			String date = ed_date.getText().toString();
			String desc = ed_desc.getText().toString();
			String reminder = spinner.getSelectedItem().toString();

			Intent intent = new Intent();
			intent.putExtra("desc", desc);
			intent.putExtra("date", date);
			intent.putExtra("reminder", reminder);
			// The date text must parse as a whole number, else nothing is stored and id stays -1. The
			// reminder must have at least two space-separated words, such as "2 Days", giving count 2
			// and type "Days".
			int id = -1;
			try {
				ScheduleEntity schd = new ScheduleEntity(desc, Integer.parseInt(date),
						Integer.parseInt(reminder.split(" ")[0]),
						reminder.split(" ")[1]);

				DatabaseHandler dbh = new DatabaseHandler(getBaseContext());
				id = dbh.addSchedule(schd);
			} catch (NumberFormatException e) {
				// Not a day: the caller is told that nothing was saved.
			}
			intent.putExtra("dbase", id);
			// The caller gets the row id under "dbase", which is -1 if nothing was stored.
			setResult(RESULT_OK, intent);
			NewSchedule.this.finish();
		}

	}


}
