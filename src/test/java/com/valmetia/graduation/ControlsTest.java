/*
 * Robolectric tests that place MS_Cruse_CustomTextView and MS_HorizontalListView, one at a time,
 * in a bare activity and drive them with the touch, touchTap and pass helpers from Screens. One
 * test checks that a drag moves the text view by the finger's travel. The other checks the list's
 * sizing and placement, its tap reports, its scroll limit and its rebuild after a data change.
 * JUnit creates a new instance for each test, so each test gets a fresh activity from the field.
 */
package com.valmetia.graduation;

import static com.valmetia.graduation.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's own controls, on their own in a screen. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void customTextFollowsTheFingerInsideItsFrame() {
		FrameLayout frame = new FrameLayout(screen);
		MS_Cruse_CustomTextView text = new MS_Cruse_CustomTextView(screen);
		text.setText("Anna");
		frame.addView(text, new FrameLayout.LayoutParams(100, 40));
		screen.setContentView(frame);
		pass(Duration.ofMillis(50));
		touch(text, MotionEvent.ACTION_DOWN, 10, 10);
		touch(text, MotionEvent.ACTION_MOVE, 40, 70);
		touch(text, MotionEvent.ACTION_UP, 40, 70);
		pass(Duration.ofMillis(50));
		// The finger travelled 30 right and 60 down from where it went down, so the view that
		// started at 0,0 ends at 30,60.
		assertEquals(30, text.getX(), 0.5);
		assertEquals(60, text.getY(), 0.5);
	}

	@Test
	public void horizontalListScrollsFollowsItsDataAndReportsTaps() {
		final List<String> items = new ArrayList<String>(Arrays.asList("a", "b", "c", "d", "e"));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(screen, 0, items) {
			@Override
			public View getView(int position, View view, ViewGroup parent) {
				TextView cell = new TextView(getContext());
				cell.setText(getItem(position));
				cell.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
				return cell;
			}
		};
		MS_HorizontalListView list = new MS_HorizontalListView(screen, null);
		list.setAdapter(adapter);
		final List<Integer> tapped = new ArrayList<Integer>();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tapped.add(position);
			}
		});
		FrameLayout frame = new FrameLayout(screen);
		frame.addView(list, new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
		screen.setContentView(frame);
		pass(Duration.ofMillis(50));
		// The list is WRAP_CONTENT high, so it takes the 30-pixel height of its cells. Cell 1
		// starts right after cell 0's 40 pixels.
		assertEquals(30, list.getHeight());
		assertEquals(40, list.getChildAt(1).getLeft());

		// Unscrolled, x 50 falls in item 1, which spans 40 to 80. After the 80-pixel drag to the
		// left, the same x lands at row position 130, inside item 3, which spans 120 to 160.
		touchTap(list, 50, 10);
		touch(list, MotionEvent.ACTION_DOWN, 90, 10);
		touch(list, MotionEvent.ACTION_MOVE, 10, 10);
		touch(list, MotionEvent.ACTION_UP, 10, 10);
		pass(Duration.ofMillis(400));
		touchTap(list, 50, 10);
		assertEquals(Arrays.asList(1, 3), tapped);

		// This drag asks for 180 pixels of scroll. Five 40-pixel cells in a 100-pixel view allow
		// at most 100, so cell 0's left edge stops at -100.
		touch(list, MotionEvent.ACTION_DOWN, 90, 10);
		touch(list, MotionEvent.ACTION_MOVE, 0, 10);
		touch(list, MotionEvent.ACTION_MOVE, -90, 10);
		assertEquals("scrolled no further than the row's end", 100, -list.getChildAt(0).getLeft());

		// Notifying the change makes the list drop its children and its scroll, then rebuild from
		// the adapter. Four cells remain, starting with b at 0.
		items.remove(0);
		adapter.notifyDataSetChanged();
		pass(Duration.ofMillis(50));
		assertEquals(4, list.getChildCount());
		assertEquals("b", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals(0, list.getChildAt(0).getLeft());
	}
}
