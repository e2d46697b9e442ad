/*
 * Robolectric tests for MySchedule's day grid and popup, for NewSchedule, and for DatabaseHandler.
 * Each test opens the grid, taps a day and then a popup row with choose, and checks three things:
 * what the database holds, what result NewSchedule returns, and which drawable each cell's
 * background was made from. All tests share one DatabaseHandler on the test application, so rows
 * the activities write are read back through it.
 */
package com.app.healthapp;

import static com.app.healthapp.Screens.find;
import static com.app.healthapp.Screens.idle;
import static com.app.healthapp.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.app.healthapp.database.DatabaseHandler;
import com.app.healthapp.database.ScheduleEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyScheduleTest {

	/**
	 * Opened on the test application, so it reads and writes the same rows as the activities under
	 * test. Each test starts from an empty table, which the size checks below rely on.
	 */
	private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	private MySchedule schedule;
	private GridView grid;

	@After
	public void clearCroutons() {
		// Crouton's queue outlives a test; a crouton left in it would hold back the next one.
		Crouton.cancelAllCroutons();
	}

	private void open() {
		// visible attaches the window, so the grid lays out the children that getChildAt returns.
		// idle is called before any cell is read.
		schedule = Robolectric.buildActivity(MySchedule.class).setup().visible().get();
		grid = (GridView) schedule.findViewById(R.id.gridView1);
		idle();
	}

	/** Taps the day's cell, then the popup row at that position. */
	private View choose(int day, int row) {
		// Days count from 1 and grid positions from 0, so day 5 is child 4 at position 4.
		View cell = grid.getChildAt(day - 1);
		grid.performItemClick(cell, day - 1, day - 1);
		// The tap opens a popup window, and the most recent popup the shadow application recorded
		// is the one for this day.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertTrue(find(popup, "My Schedule") != null);
		((ViewGroup) popup.findViewById(R.id.items)).getChildAt(row).performClick();
		return cell;
	}

	private int background(View cell) {
		// Compares the resource the background drawable was made from, not pixels. The tests below
		// expect date_selected_1_9 on a day with schedules and date_selected on a day without.
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	@Test
	public void addingThroughPopupAndNewScheduleStoresAndHighlightsTheDay() {
		open();
		View day5 = choose(5, 0);

		// NewSchedule is started for a result, so its result can be handed back to the grid below.
		ShadowActivity.IntentForResult started = shadowOf(schedule).getNextStartedActivityForResult();
		assertEquals(NewSchedule.class.getName(), started.intent.getComponent().getClassName());
		NewSchedule form = Robolectric.buildActivity(NewSchedule.class, started.intent).setup().visible().get();
		((EditText) form.findViewById(R.id.new_s_desc)).setText("check");
		((Spinner) form.findViewById(R.id.new_s_reminder)).setSelection(2);
		find(form.getWindow().getDecorView(), "Cancel").performClick();

		assertTrue(form.isFinishing());
		Intent result = shadowOf(form).getResultIntent();
		ArrayList<ScheduleEntity> stored = db.getSchedules();
		assertEquals(1, stored.size());
		// The form returns the stored row's id under "dbase"; if the extra were missing, the -1
		// default would fail the comparison.
		assertEquals(stored.get(0).getID(), result.getIntExtra("dbase", -1));
		assertEquals("{Desc: check, Date: 5, No_Reminder: 1, Reminder_Type: Week}", stored.get(0).toString());

		// Hands the form's own result code and intent back to MySchedule, as the system would when
		// the form closes.
		shadowOf(schedule).receiveResult(started.intent, shadowOf(form).getResultCode(), result);
		assertTrue(shows(schedule, "Schedule has been saved successfully!"));
		// day5 is the cell view that was tapped before the form opened, so a changed background
		// shows that the existing cell was updated.
		assertEquals(R.drawable.date_selected_1_9, background(day5));
	}

	@Test
	public void aDayThatIsNotANumberStoresNothingAndShowsTheNotSavedAlert() {
		open();
		choose(5, 0);
		Intent started = shadowOf(schedule).getNextStartedActivity();
		NewSchedule form = Robolectric.buildActivity(NewSchedule.class, started).setup().visible().get();
		((EditText) form.findViewById(R.id.new_s_date)).setText("");
		find(form.getWindow().getDecorView(), "Cancel").performClick();

		assertEquals(0, db.getScheduleCount());
		shadowOf(schedule).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertTrue(shows(schedule, "Schedule not saved, please try again!"));
	}

	@Test
	public void aSaveArrivingAfterTheScheduleWasRecreatedHighlightsTheDay() {
		ActivityController<MySchedule> controller = Robolectric.buildActivity(MySchedule.class).setup().visible();
		schedule = controller.get();
		grid = (GridView) schedule.findViewById(R.id.gridView1);
		idle();
		choose(5, 0);
		ShadowActivity.IntentForResult started = shadowOf(schedule).getNextStartedActivityForResult();
		// Adds the row directly instead of driving the form, so this test only covers how the
		// result is delivered.
		int id = db.addSchedule(new ScheduleEntity("check", 5, 1, "Day"));

		// A rotation while the form is open: the result reaches a new MySchedule.
		schedule = controller.recreate().get();
		// Called directly on the new instance with the old request code, the way a result reaches
		// an activity that was recreated while another screen was on top.
		schedule.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra("dbase", id));
		assertTrue(shows(schedule, "Schedule has been saved successfully!"));
		grid = (GridView) schedule.findViewById(R.id.gridView1);
		// Child 4 is day 5, read from the new grid, because the old views belonged to the
		// destroyed instance.
		assertEquals(R.drawable.date_selected_1_9, background(grid.getChildAt(4)));
	}

	@Test
	public void theGridHighlightsExactlyTheStoredDaysOnOpen() {
		// Days 3 and 31 are used; with 5 columns, day 31 sits alone on the last row, since 31 = 6
		// × 5 + 1.
		db.addSchedule(new ScheduleEntity("a", 3, 1, "Day"));
		db.addSchedule(new ScheduleEntity("b", 31, 2, "Days"));
		open();
		assertEquals(31, grid.getCount());
		assertEquals(5, grid.getNumColumns());
		for (int day = 1; day <= 31; day++) {
			// Every other day must keep the plain background. A stray highlight fails with the day
			// number in the message.
			int expected = day == 3 || day == 31 ? R.drawable.date_selected_1_9 : R.drawable.date_selected;
			assertEquals("day " + day, expected, background(grid.getChildAt(day - 1)));
		}
	}

	@Test
	public void removingDeletesTheDaysSchedulesAndUnhighlightsIt() {
		// Two rows on day 7 and one on day 8 check that removal takes every row of the tapped day
		// and no row of any other day.
		db.addSchedule(new ScheduleEntity("a", 7, 1, "Day"));
		db.addSchedule(new ScheduleEntity("b", 7, 1, "Week"));
		db.addSchedule(new ScheduleEntity("c", 8, 1, "Day"));
		open();
		// Row 1 of day 7's popup removes; day 7 is child 6 and day 8 is child 7 below.
		choose(7, 1);
		assertTrue(shows(schedule, "Schedule has been removed!"));
		assertEquals(1, db.getScheduleCount());
		assertEquals(8, db.getSchedules().get(0).getDate());
		assertEquals(R.drawable.date_selected, background(grid.getChildAt(6)));
		assertEquals(R.drawable.date_selected_1_9, background(grid.getChildAt(7)));
	}

	@Test
	public void homeGoesToMain() {
		open();
		// Home arrives as a menu click, and MySchedule answers it by starting Main.
		shadowOf(schedule).clickMenuItem(android.R.id.home);
		assertEquals(Main.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void databaseHandlerReadsUpdatesDeletesAndCountsRows() {
		// open returns the handler itself, so calls can be chained.
		assertTrue(db.open() == db);
		int id = db.addSchedule(new ScheduleEntity("x", 12, 2, "Days"));
		db.addSchedule(new ScheduleEntity("y", 13, 1, "Week"));
		ScheduleEntity row = db.getSchedule(id);
		assertEquals("{Desc: x, Date: 12, No_Reminder: 2, Reminder_Type: Days}", row.toString());
		row.setDescription("z");
		row.setDate(20);
		// updateSchedule returns the number of rows changed, which is 1 for an existing id.
		assertEquals(1, db.updateSchedule(row));
		assertEquals("{Desc: z, Date: 20, No_Reminder: 2, Reminder_Type: Days}", db.getSchedule(id).toString());
		assertEquals(2, db.getScheduleCount());
		// Deletes by the row's id, so only the other row, dated 13, remains.
		db.deleteSchedule(row);
		assertEquals(1, db.getScheduleCount());
		assertEquals(13, db.getSchedules().get(0).getDate());
	}
}
