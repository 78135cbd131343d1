/*
 * Tests the saved-profile screens against the database: the list, the add form with its quote,
 * time and date pickers, the edit form and the delete button. add() and rows() are the building
 * blocks. add goes from the list to the add form, saves, then opens a fresh list, and rows lays
 * the list out so that its row views exist. savedRows reads MS_DatabaseHelper directly, so each
 * test checks the stored rows as well as the screen.
 */
package com.valmetia.graduation;

import static com.valmetia.graduation.Screens.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved profiles, listed, added, edited and deleted through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

	static void type(android.app.Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** From the profiles list, adds a profile through the add screen and returns the new list. */
	static MS_MyQuotesActivity add(MS_MyQuotesActivity list, String name, String title, String location) {
		tap(list, R.id.add_new_profile);
		MS_Add_Profile form = follow(MS_Add_Profile.class);
		type(form, R.id.edBoyName, name);
		type(form, R.id.edWeddingMsg, title);
		type(form, R.id.edLocation, location);
		tap(form, R.id.btn_add);
		// Saving is expected to finish the form and start the list again, and follow picks that
		// list up and opens it as the returned screen.
		assertTrue(form.isFinishing());
		return follow(MS_MyQuotesActivity.class);
	}

	static ListView rows(MS_MyQuotesActivity list) {
		ListView rows = (ListView) list.findViewById(R.id.listview);
		// Without measure and layout a ListView creates no row views; the 2000 px height leaves
		// room for every row the tests add.
		rows.measure(0, 0);
		rows.layout(0, 0, 320, 2000);
		return rows;
	}

	static int savedRows() {
		// Reads through a new helper, so the count reflects what was written to the database, not
		// what a screen holds.
		Cursor all = new MS_DatabaseHelper(app()).getAllData();
		return all.getCount();
	}

	@Test
	public void addedProfilesAreSavedAndListed() {
		MS_MyQuotesActivity list = add(open(MS_MyQuotesActivity.class), "Anna", "Class of 2027", "Main Hall");
		assertEquals("Data Inserted", ShadowToast.getTextOfLatestToast());
		list = add(list, "Ben", "Well done", "Park");
		ListView rows = rows(list);
		assertEquals(2, rows.getChildCount());
		// shown is also the assertion message, so a failure prints everything the list displayed.
		String shown = shown(rows);
		for (String value : new String[] { "Anna", "Class of 2027", "Main Hall", "Ben", "Well done", "Park" })
			assertTrue(shown, shown.contains(value));
	}

	@Test
	public void emptyFieldIsReportedAndNothingSaved() {
		MS_Add_Profile form = open(MS_Add_Profile.class);
		type(form, R.id.edWeddingMsg, "Title");
		type(form, R.id.edLocation, "Hall");
		// With the title and location filled, only the empty name is flagged, with Enter Name.
		tap(form, R.id.btn_add);
		assertEquals("Enter Name", ((EditText) form.findViewById(R.id.edBoyName)).getError().toString());
		type(form, R.id.edBoyName, "Anna");
		type(form, R.id.edLocation, "");
		tap(form, R.id.btn_add);
		assertEquals("Enter Location", ((EditText) form.findViewById(R.id.edLocation)).getError().toString());
		assertFalse(form.isFinishing());
		// Neither failed save reached the database.
		assertEquals(0, savedRows());
	}

	@Test
	public void quotesAndPickersFillTheForm() {
		MS_Add_Profile form = open(MS_Add_Profile.class);
		tap(form, R.id.btn_quote);
		Dialog quotes = ShadowDialog.getLatestDialog();
		ListView quoteList = (ListView) quotes.findViewById(R.id.listview);
		// Position 2 picks the third entry of R.array.quotes and is expected to close the dialog.
		quoteList.performItemClick(null, 2, 2);
		assertFalse(quotes.isShowing());
		assertEquals(app().getResources().getStringArray(R.array.quotes)[2], text(form, R.id.edWeddingMsg));

		tap(form, R.id.tvtime);
		TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Hour 15 and minute 7 are expected as 03:07 PM, on a 12-hour clock with a two-digit hour
		// and minute.
		clock.updateTime(15, 7);
		tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("03:07 PM", text(form, R.id.tvtime));
		tap(form, R.id.tvtime);
		clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Hour 0 is expected to show as 12 AM, not 00.
		clock.updateTime(0, 30);
		tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("12:30 AM", text(form, R.id.tvtime));

		tap(form, R.id.tvDate);
		DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at zero, so 5 is June, and the form is expected to show
		// 20/6/2027 with the day and month unpadded.
		calendar.updateDate(2027, 5, 20);
		tap(calendar.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("20/6/2027", text(form, R.id.tvDate));
	}

	@Test
	public void editShowsTheRowAndSavesIt() {
		MS_MyQuotesActivity list = add(add(open(MS_MyQuotesActivity.class), "Anna", "Title A", "Hall"), "Ben", "Title B", "Park");
		// Row 1 is Ben, the second profile added.
		tap(rows(list).getChildAt(1).findViewById(R.id.btn_edit));
		MS_Edit_Profile edit = follow(MS_Edit_Profile.class);
		assertEquals("Ben", text(edit, R.id.edBoyName));
		assertEquals("Title B", text(edit, R.id.edWeddingMsg));
		assertEquals("Park", text(edit, R.id.edLocation));
		type(edit, R.id.edBoyName, "Benjamin");
		tap(edit, R.id.btn_add);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		String shown = shown(rows(follow(MS_MyQuotesActivity.class)));
		// Each shown text ends in a newline, so Ben\n matches only a line that is exactly Ben and
		// never the line Benjamin.
		assertTrue(shown, shown.contains("Benjamin") && shown.contains("Anna") && !shown.contains("Ben\n"));
		assertEquals(2, savedRows());
	}

	@Test
	public void deleteRemovesTheRowFromDatabaseAndScreen() {
		MS_MyQuotesActivity list = add(add(open(MS_MyQuotesActivity.class), "Anna", "Title A", "Hall"), "Ben", "Title B", "Park");
		ListView rows = rows(list);
		// Deletes row 0, Anna; the list is expected to refresh in place, so the same activity is
		// laid out again below.
		tap(rows.getChildAt(0).findViewById(R.id.btn_delete));
		rows = rows(list);
		assertEquals(1, rows.getChildCount());
		// Ben is now the first line shown.
		assertTrue(shown(rows).startsWith("Ben\n"));
		assertEquals(1, savedRows());
	}
}
