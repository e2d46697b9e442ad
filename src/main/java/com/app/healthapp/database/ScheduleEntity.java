/*
 * Holds one schedule row: an id, a description, an integer date, a reminder count and a reminder
 * type text. The constructors without an ID are for new rows, whose _id comes from the database,
 * and the five-argument one rebuilds a stored row. Fields a constructor skips stay at 0 or null,
 * and toString leaves out the ID.
 */
package com.app.healthapp.database;

public class ScheduleEntity {

	/**
	 * Stays 0 until set by the five-argument constructor or setID; DatabaseHandler uses it to pick
	 * the row to update or delete.
	 */
	private int ID;
	private String description;
	private int date;
	private int no_reminder;
	private String reminder_type;

	public ScheduleEntity(String desc, int day) {
		this.description = desc;
		this.date = day;
	}

	public ScheduleEntity(String desc, int day, int reminder) {
		this.description = desc;
		this.date = day;
		this.no_reminder = reminder;
	}

	public ScheduleEntity(String desc, int day, int reminder,
			String reminderType) {
		this.description = desc;
		this.date = day;
		this.no_reminder = reminder;
		this.reminder_type = reminderType;
	}

	public ScheduleEntity(int ID, String desc, int day, int reminder,
			String reminderType) {
		this.ID = ID;
		this.description = desc;
		this.date = day;
		this.no_reminder = reminder;
		this.reminder_type = reminderType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDate() {
		return date;
	}

	public void setDate(int day) {
		this.date = day;
	}

	public int getNoReminder() {
		return no_reminder;
	}

	public void setNoReminder(int reminder) {
		this.no_reminder = reminder;
	}

	public String getReminderType() {
		return reminder_type;
	}

	public void setReminderType(String reminderType) {
		this.reminder_type = reminderType;
	}

	public String toString() {
		return String.format("{Desc: %s, Date: %d, No_Reminder: %d, Reminder_Type: %s}", this.description, this.date, this.no_reminder, this.reminder_type);
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}
}
