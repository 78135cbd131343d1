/*
 * Prints, rather than asserts, what the launcher screen and then the screen it starts display, to
 * give a look at the app under Robolectric. The launch intent is resolved from the manifest and
 * the splash is opened through Screens. Three seconds of main-looper time then pass, and the
 * intent the splash started is opened as home. If a consent dialog is then showing, its message is
 * printed too.
 */
package com.valmetia.graduation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a launcher would (README.md): opens the launcher activity
 * that the manifest names, lets the splash time pass and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void start() {
		Intent launch = Screens.app().getPackageManager()
				.getLaunchIntentForPackage(Screens.app().getPackageName());
		Activity splash = Screens.open(launch);
		System.out.println("Launcher: " + splash.getClass().getSimpleName() + " shows:\n"
				+ Screens.shown(splash.getWindow().getDecorView()));
		Screens.pass(Duration.ofSeconds(3));
		Activity home = Screens.open(Screens.next());
		System.out.println("After 3 s: " + home.getClass().getSimpleName() + " shows:\n"
				+ Screens.shown(home.getWindow().getDecorView()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
	}
}
