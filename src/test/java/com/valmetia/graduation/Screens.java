/*
 * Wraps Robolectric so that tests start screens from intents, tap views and let the main looper
 * run, as on a device. open records each activity's controller so that resume can later pause and
 * resume it. next() and follow() read the application's queue of started intents, so a test taps
 * and then follows the screen that the tap asked for. idle() runs after every start and tap, so
 * posted work has finished before a check.
 */
package com.valmetia.graduation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

/** Test helper: starts screens the way the app starts them and taps through them. */
final class Screens {
	private Screens() {
	}

	/**
	 * Filled only by open, so resume on an activity started any other way finds no controller.
	 */
	private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

	/** Brings a screen back to the front, as when the screen above it closes. */
	static void resume(Activity activity) {
		controllers.get(activity).pause().resume();
		idle();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the activity that an intent names, as Android would, and lets its posts run. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() drives create, start and resume and makes the window visible, so views can
			// be tapped straight away.
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			idle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static <T extends Activity> T open(Class<T> type) {
		return open(new Intent(app(), type));
	}

	/** The intent of the last screen that was started, or null. */
	static Intent next() {
		// Each call takes the intent off the queue, so a second call returns the one after it, or
		// null.
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Starts the screen that the last tap or timer asked for, checking its class. */
	static <T extends Activity> T follow(Class<T> expected) {
		Intent intent = next();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
		return open(intent);
	}

	static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	static void tap(View view) {
		// performClick returns false when the view has no click listener; failing here keeps a
		// test from passing while nothing happened.
		if (!view.performClick())
			throw new AssertionError("nothing handles a tap on " + view);
		idle();
	}

	/** Sends one touch event to a view, at x and y within it. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger's tap on a view, at x and y within it. */
	static void touchTap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pass(Duration duration) {
		// Advances the paused main-looper clock by the duration and runs what falls due, so
		// delayed posts such as the splash timer fire.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Every text that the view tree shows, one per line. */
	static String shown(View view) {
		// A view that is gone or invisible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE)
			return "";
		StringBuilder out = new StringBuilder();
		// EditText is a TextView too, so typed values appear; a TextView holding Ben above an
		// EditText holding Park gives Ben\nPark\n.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.append(shown(((ViewGroup) view).getChildAt(i)));
		return out.toString();
	}
}
