/*
 * Stores schedules in one SQLite table through SQLiteOpenHelper, which calls onCreate when the
 * database file is first made and onUpgrade when DATABASE_VERSION rises. Each CRUD method opens
 * its own connection with getWritableDatabase or getReadableDatabase. It copies fields between a
 * ScheduleEntity and a row, matching rows by the _id key or, for one delete, by the integer date.
 * Callers such as NewSchedule create a fresh handler for each use.
 */
package com.app.healthapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Database
	 */
	private SQLiteDatabase database;
	private static final String DATABASE_NAME = "altusHealth_db";
	/**
	 * Raising this value makes onUpgrade drop the table, so stored schedules are lost on upgrade.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Tables
	 */
	private Context context;
	private static final String TABLE_SCHEDULE = "schedule";
	private static final String KEY_ID = "_id";
	private static final String KEY_DESC = "desc";
	private static final String KEY_DATE = "schedule_date";
	private static final String KEY_NO_REMINDER = "no_reminder";
	private static final String KEY_REMINDER_TYPE = "reminder_type";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	public void onCreate(SQLiteDatabase db) {
		// schedule_date and no_reminder are INTEGER columns, matching the int fields of
		// ScheduleEntity.
		String sqlstmt = String.format(
				"CREATE TABLE %s(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s TEXT,"
						+ "%s INTEGER, %s TEXT);", TABLE_SCHEDULE, KEY_ID,
				KEY_DATE, KEY_DESC, KEY_NO_REMINDER, KEY_REMINDER_TYPE);
		db.execSQL(sqlstmt);
	}

	// Upgrading database

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCHEDULE);

		// Create tables again
		onCreate(db);
	}

	@SuppressWarnings("static-access")
	public DatabaseHandler open() throws SQLException {
		DatabaseHandler db = new DatabaseHandler(context);
		database = db.getWritableDatabase();
		return this;
	}

	public int addSchedule(ScheduleEntity schd) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_DATE, schd.getDate());
		values.put(KEY_DESC, schd.getDescription());
		values.put(KEY_NO_REMINDER, schd.getNoReminder());
		values.put(KEY_REMINDER_TYPE, schd.getReminderType());

		// Inserting Row
		Log.i("DATABASE", "addSchedule: " + schd.toString());
		// insert returns the new row id as a long, or -1 if the row could not be added; the cast
		// to int keeps -1 as -1.
		int id = (int) db.insert(TABLE_SCHEDULE, null, values);
		db.close(); // Closing database connection
		return id;
	}

	public ScheduleEntity getSchedule(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		// The projection fixes the column order read below, and that order differs from the
		// constructor's argument order.
		Cursor cursor = db.query(TABLE_SCHEDULE, new String[] { KEY_ID,
				KEY_DATE, KEY_DESC, KEY_NO_REMINDER, KEY_REMINDER_TYPE }, KEY_ID
				+ "=?", new String[] { String.valueOf(id) }, null, null, null,
				null);
		// With no matching row, moveToFirst returns false and there is no schedule: null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			db.close();
			return null;
		}

		// Columns: 0 id, 1 date, 2 desc, 3 no_reminder, 4 reminder_type
		ScheduleEntity schd = new ScheduleEntity(Integer.parseInt(cursor
				.getString(0)), cursor.getString(2), Integer.parseInt(cursor
				.getString(1)), Integer.parseInt(cursor.getString(3)),
				cursor.getString(4));
		cursor.close();
		db.close();
		return schd;
	}

	public ArrayList<ScheduleEntity> getSchedules() {
		ArrayList<ScheduleEntity> schdList = new ArrayList<ScheduleEntity>();

		// Newest rows come first because ids autoincrement; with no rows the loop is skipped and
		// an empty list is returned.
		String selectQuery = "SELECT *  FROM " + TABLE_SCHEDULE
				+ " ORDER BY _id DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				ScheduleEntity schd = new ScheduleEntity(cursor.getInt(cursor
						.getColumnIndex(KEY_ID)), cursor.getString(cursor
						.getColumnIndex(KEY_DESC)), cursor.getInt(cursor
						.getColumnIndex(KEY_DATE)), cursor.getInt(cursor
						.getColumnIndex(KEY_NO_REMINDER)), cursor
						.getString(cursor.getColumnIndex(KEY_REMINDER_TYPE)));

				schdList.add(schd);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return schdList;

	}

	public int updateSchedule(ScheduleEntity schd) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_DATE, schd.getDate());
		values.put(KEY_DESC, schd.getDescription());
		values.put(KEY_NO_REMINDER, schd.getNoReminder());
		values.put(KEY_REMINDER_TYPE, schd.getReminderType());

		// updating row
		return db.update(TABLE_SCHEDULE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(schd.getID()) });
	}

	public void deleteSchedule(ScheduleEntity schd) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_SCHEDULE, KEY_ID + " = ?",
				new String[] { String.valueOf(schd.getID()) });
		db.close();
	}

	/**
	 * Deletes every schedule on the given date, not one row, and returns the count; for example,
	 * three schedules on date 15 give 3.
	 */
	public int deleteSchedule(int date) {
		SQLiteDatabase db = this.getWritableDatabase();
		int del = db.delete(TABLE_SCHEDULE, KEY_DATE + " = ?",
				new String[] { String.valueOf(date) });
		db.close();
		return del;
	}

	public int getScheduleCount() {
		// The count comes from fetching every row and asking the cursor for its size.
		String countQuery = "SELECT  * FROM " + TABLE_SCHEDULE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

}
