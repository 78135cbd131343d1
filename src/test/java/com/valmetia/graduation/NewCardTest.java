/*
 * Checks the new-card form in three steps: filling it from a saved profile, checking its fields
 * before going on, and the theme picker that follows. The tests expect form values to reach later
 * screens through the static MS_Utils fields.
 */
package com.valmetia.graduation;

import static com.valmetia.graduation.Screens.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The new-card form and the theme picker. */
@RunWith(RobolectricTestRunner.class)
public class NewCardTest {

	@Test
	public void savedProfileFillsTheForm() {
		MS_DatabaseHelper db = new MS_DatabaseHelper(app());
		db.insertData("Anna", "1/6/2027", "10:00 AM", "Title A", "Hall");
		db.insertData("Ben", "2/7/2027", "04:30 PM", "Title B", "Park");
		MS_New_Card form = open(MS_New_Card.class);
		tap(form, R.id.btn_profile);
		ListView profiles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		// A ListView inside a dialog creates no row views until it is measured and laid out, and
		// without rows getChildAt(1) gives null; a height of 1000 px fits both rows.
		profiles.measure(0, 0);
		profiles.layout(0, 0, 320, 1000);
		// Row 1 is the second insert, Ben, so every field below should hold his values.
		tap(profiles.getChildAt(1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Ben", text(form, R.id.edBoyName));
		assertEquals("2/7/2027", text(form, R.id.tvDate));
		assertEquals("04:30 PM", text(form, R.id.tvtime));
		assertEquals("Title B", text(form, R.id.edWeddingMsg));
		assertEquals("Park", text(form, R.id.edLocation));
	}

	@Test
	public void nextChecksTheFormThenOpensThePicker() {
		MS_New_Card form = open(MS_New_Card.class);
		((EditText) form.findViewById(R.id.edBoyName)).setText("Anna");
		((EditText) form.findViewById(R.id.edLocation)).setText("Hall");
		// The title is still empty here, so the form marks it with Enter Data and starts nothing.
		tap(form, R.id.btn_add);
		assertEquals("Enter Data", ((EditText) form.findViewById(R.id.edWeddingMsg)).getError().toString());
		assertNull(next());

		((EditText) form.findViewById(R.id.edWeddingMsg)).setText("Class of 2027");
		tap(form, R.id.btn_add);
		assertEquals("Anna", MS_Utils.Boyname);
		assertEquals("Class of 2027", MS_Utils.Wedding_title);
		assertEquals("Hall", MS_Utils.Location);
		assertEquals(text(form, R.id.tvDate), MS_Utils.Date);
		MS_Select_theme picker = follow(MS_Select_theme.class);
		GridView grid = (GridView) picker.findViewById(R.id.grid);
		// The picker offers three theme bitmaps, and the one at position 2 is 720 px wide.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(720, ((android.graphics.Bitmap) grid.getAdapter().getItem(2)).getWidth());
		// A null view is enough here, since the test expects the click to use only the position,
		// which is sent on as theme_pos.
		grid.performItemClick(null, 1, 1);
		assertEquals(1, next().getIntExtra("theme_pos", -1));
	}
}
