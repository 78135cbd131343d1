/*
 * Drives the launcher splash, the home screen, the consent dialog and the theme picker through the
 * Screens helpers, and checks what each one starts, stores or shows. home() is the usual way in:
 * it opens MS_MainActivity and accepts the consent dialog, so later taps are not blocked by it.
 * Within a test, state carries between steps through three things: the queue of started intents
 * that next() drains, the default shared preferences and the static MS_Utils.theme_color.
 */
package com.valmetia.graduation;

import static com.valmetia.graduation.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The start, the home screen and the theme colour. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Opens home and answers the consent dialog, which is modal, when it is asked. */
	static MS_MainActivity home() {
		MS_MainActivity home = open(MS_MainActivity.class);
		// No dialog, or a hidden one, means consent was already recorded, which is what the second
		// half of consentIsAskedOnceThenStoragePermission expects.
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		if (consent != null && consent.isShowing())
			tap(consent.getButton(AlertDialog.BUTTON_POSITIVE));
		return home;
	}

	/**
	 * The tvMakeCard label serves as the sample of the theme colour that home applies.
	 */
	static int titleColour(MS_MainActivity home) {
		return ((TextView) home.findViewById(R.id.tvMakeCard)).getCurrentTextColor();
	}

	@Test
	public void splashOpensHomeAfterThreeSecondsInTheDefaultColour() {
		Spalsh splash = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		// At 2900 ms nothing has started yet; the next 100 ms reach 3000 ms, when the splash is
		// expected to start home and finish.
		pass(Duration.ofMillis(2900));
		assertNull(next());
		pass(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		MS_MainActivity home = follow(MS_MainActivity.class);
		for (int id : new int[] { R.id.tvMakeCard, R.id.tvProfile, R.id.tvMyCreation })
			assertEquals(Color.parseColor("#e66883"), ((TextView) home.findViewById(id)).getCurrentTextColor());
	}

	@Test
	public void homeControlsOpenTheirScreens() {
		MS_MainActivity home = home();
		// ids and screens are paired by index, so both arrays must keep the same order.
		int[] ids = { R.id.btn_card, R.id.cvProfile, R.id.cvAllCards, R.id.llSetting, R.id.pp };
		Class<?>[] screens = { MS_New_Card.class, MS_MyQuotesActivity.class, MS_Save_Image_collection.class,
				MS_Theme.class, MS_priv_policy.class };
		// Drains any intent left over from opening home, so each next() in the loop reads only
		// what its own tap started.
		next();
		for (int i = 0; i < ids.length; i++) {
			tap(home, ids[i]);
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
		tap(home, R.id.llRate);
		Intent rate = next();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.valmetia.graduation", rate.getDataString());

		tap(home, R.id.pp);
		MS_priv_policy policy = follow(MS_priv_policy.class);
		ShadowWebView web = shadowOf((android.webkit.WebView) policy.findViewById(R.id.wv));
		assertEquals(app().getString(R.string.privacy_link), web.getLastLoadedUrl());

		home.onBackPressed();
		// Back on home is expected to start the launcher, which the home category shows, rather
		// than only to finish.
		assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void consentIsAskedOnceThenStoragePermission() {
		MS_MainActivity home = open(MS_MainActivity.class);
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(consent.isShowing());
		// No permission is requested while the consent question is open; the request follows the
		// answer.
		assertNull(shadowOf(home).getLastRequestedPermission());
		tap(home, R.id.btn_card); // before the answer, when no ad has been asked for yet
		assertEquals(MS_New_Card.class.getName(), next().getComponent().getClassName());
		tap(consent.getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(consent.isShowing());
		assertTrue(home.getSharedPreferences("consentpreff", 0).getBoolean("isDone", false));
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(home).getLastRequestedPermission().requestedPermissions);

		// Clearing the shadow's record lets the null check below prove that the second open shows
		// no dialog at all.
		ShadowAlertDialog.reset();
		MS_MainActivity again = home();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(shadowOf(again).getLastRequestedPermission());
	}

	@Test
	public void chosenThemeColourIsSavedAndUsedAfterRestart() {
		MS_MainActivity home = home();
		tap(home, R.id.llSetting);
		MS_Theme theme = follow(MS_Theme.class);
		android.widget.GridView grid = (android.widget.GridView) theme.findViewById(R.id.grid_color);
		assertEquals(24, grid.getAdapter().getCount());
		// Picks the fourth swatch (position 3), which is expected to save #8b4eb1 and to close the
		// picker.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertTrue(theme.isFinishing());
		assertEquals("#8b4eb1", PreferenceManager.getDefaultSharedPreferences(app()).getString("color_name", null));
		// Home shows the new colour only after it is paused and resumed, as when the theme screen
		// above it closes.
		resume(home);
		assertEquals(Color.parseColor("#8b4eb1"), titleColour(home));

		MS_Utils.theme_color = null; // as when the process is restored on the theme screen
		theme = open(MS_Theme.class);
		assertEquals(Color.parseColor("#8b4eb1"), ((ColorDrawable) theme.findViewById(R.id.rel_theme).getBackground()).getColor());
		// Clearing the static again makes the home check below depend on the saved preference
		// alone.
		MS_Utils.theme_color = null;
		assertEquals(Color.parseColor("#8b4eb1"), titleColour(home()));
	}
}
