/*
 * Wraps SQLite access to the profile table. The constructor names database version 1, and onCreate
 * builds the table the first time the database is opened. Each data method opens the database
 * itself, so callers need no setup call. Insert and update share one column mapping. The read
 * methods return open cursors that belong to the caller. Rows are addressed by ID everywhere
 * except deleteQuote, which matches on NAME.
 */
package com.valmetia.graduation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved profiles: one table with the columns ID, NAME, DATE, TIME, VD_MESSAGE (the title) and
 * LOCATION.
 */
public class MS_DatabaseHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "Profile.db";
	public static final String TABLE_NAME = "profile_table";

	public MS_DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ID is AUTOINCREMENT, so the ID of a deleted row is not handed out again. Every other
		// column is free text with no constraints, so nulls and duplicate names are accepted.
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " NAME TEXT, DATE TEXT, TIME TEXT, VD_MESSAGE TEXT, LOCATION TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	private ContentValues values(String name, String date, String time, String message,
			String location) {
		ContentValues values = new ContentValues();
		values.put("NAME", name);
		values.put("DATE", date);
		values.put("TIME", time);
		values.put("VD_MESSAGE", message);
		values.put("LOCATION", location);
		return values;
	}

	public boolean insertData(String name, String date, String time, String message,
			String location) {
		// SQLiteDatabase.insert returns -1 on failure, which becomes false here. On success it
		// returns the new row ID, which is reported only as true.
		return getWritableDatabase().insert(TABLE_NAME, null,
				values(name, date, time, message, location)) != -1;
	}

	public Cursor getAllData() {
		return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
	}

	public Cursor getData(int id) {
		return getReadableDatabase().query(TABLE_NAME, null, "ID = ?",
				new String[] { String.valueOf(id) }, null, null, null);
	}

	public boolean updateData(int id, String name, String date, String time, String message,
			String location) {
		// update returns the number of rows it changed. An ID with no matching row gives 0, and so
		// false.
		return getWritableDatabase().update(TABLE_NAME, values(name, date, time, message, location),
				"ID = ?", new String[] { String.valueOf(id) }) > 0;
	}

	public void deleteQuote(String name) {
		// Removes every row with this name, because NAME is not unique. The number of rows removed
		// is discarded.
		getWritableDatabase().delete(TABLE_NAME, "NAME = ?", new String[] { name });
	}
}
