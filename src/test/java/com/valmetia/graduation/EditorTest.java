/*
 * Robolectric tests of MS_Redymade_card and the screens around it, run on the form values that
 * form() writes into MS_Utils before each test. AsyncTasks go to a paused executor, so
 * editor(theme) opens the editor, runs the queued background work by hand, and lets time pass
 * before any check. The helpers reach the edit popup through the static
 * MS_Redymade_card.popupEditText. They select a text by tapping it and pressing done, tap panel
 * items at their laid-out positions, and set the colour dialog's bars. The tests cover themes,
 * text editing, dragging, the tool tabs, each tool and saving.
 */
package com.valmetia.graduation;

import static com.valmetia.graduation.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The card editor, opened from the theme picker on the form's values, and saved cards. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	PausedExecutorService background = new PausedExecutorService();
	MS_Redymade_card editor;

	@Before
	public void form() {
		MS_Utils.Boyname = "Anna";
		MS_Utils.Date = "1/6/2027";
		MS_Utils.Time = "10:00 AM";
		MS_Utils.Wedding_title = "Class of 2027";
		MS_Utils.Location = "Hall";
		// With the executor replaced, nothing queued in the background runs until
		// background.runAll is called.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void stop() {
		// Shutting the executor down discards any tasks still queued, so they cannot run into the
		// next test.
		background.shutdownNow();
	}

	/** Opens the editor on a theme, as the picker does, and lets its loading finish. */
	MS_Redymade_card editor(int theme) {
		editor = open(new Intent(app(), MS_Redymade_card.class).putExtra("theme_pos", theme));
		// Runs the loading that the editor queued on the paused executor, so the card image and
		// fonts are in place before the checks.
		background.runAll();
		pass(Duration.ofMillis(300));
		return editor;
	}

	TextView view(int id) {
		return (TextView) editor.findViewById(id);
	}

	static String font(TextView text) {
		// Robolectric's ShadowTypeface records the family name each typeface was created from: the
		// asset path, or the name of the system font.
		return ((ShadowTypeface) Shadow.extract(text.getTypeface())).getFontDescription().getFamilyName();
	}

	/** Taps a text of the card and returns the edit popup's field. */
	EditText edit(int id) {
		pass(Duration.ofMillis(400)); // so that a tap is not taken as the second of a double tap
		touchTap(view(id), 5, 5);
		// popupEditText is static on MS_Redymade_card, so the test reads it directly. It must be
		// showing after the tap.
		assertTrue(MS_Redymade_card.popupEditText.isShowing());
		return (EditText) MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.ed_text);
	}

	void done() {
		tap(MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.btndone));
		assertFalse(MS_Redymade_card.popupEditText.isShowing());
	}

	/** Makes a text the one the tools act on, as a touch on it does. */
	void select(int id) {
		edit(id);
		done();
	}

	void item(int listId, int position) {
		MS_HorizontalListView list = (MS_HorizontalListView) editor.findViewById(listId);
		pass(Duration.ofMillis(400)); // lets the panel be laid out, and taps be single ones
		View item = list.getChildAt(position);
		// The tap goes to the list, not to the item, at the item's laid-out left edge plus 2. That
		// lands inside the item even when the row has scrolled.
		touchTap(list, item.getLeft() + 2, 2);
	}

	static List<SeekBar> bars(View view) {
		List<SeekBar> bars = new ArrayList<SeekBar>();
		// Walks the view tree depth first, so the bars come back in layout order, which for the
		// colour dialog is A, R, G, B.
		if (view instanceof SeekBar)
			bars.add((SeekBar) view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bars.addAll(bars(((ViewGroup) view).getChildAt(i)));
		return bars;
	}

	/** Sets the colour dialog's bars to opaque red, green 0x40, blue 0x80, and presses OK. */
	static void pickColour() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<SeekBar> bars = bars(dialog.getWindow().getDecorView());
		// Four bars means the dialog was opened with alpha support. The values below then make the
		// colour 0xffff4080.
		assertEquals(4, bars.size());
		int[] argb = { 0xff, 0xff, 0x40, 0x80 };
		for (int i = 0; i < 4; i++)
			bars.get(i).setProgress(argb[i]);
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void showsTheThemeImageAndTheFormInTheThemeFonts() {
		// Each pair is a theme position and the colour expected at pixel 5,5 of that theme's
		// image.
		int[][] themes = { { 0, 0xfffce4ec }, { 2, 0xffe8f5e9 } };
		for (int[] theme : themes) {
			editor(theme[0]);
			Bitmap card = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.card_img)).getDrawable()).getBitmap();
			// The card bitmap is scaled to the screen width.
			assertEquals(editor.getResources().getDisplayMetrics().widthPixels, card.getWidth());
			assertEquals(theme[1], card.getPixel(5, 5));
			// MS_TextDimention.models is indexed by the same theme position, so its fonts are the
			// ones each text must show.
			MS_SubFormat_model model = MS_TextDimention.models.get(theme[0]);
			assertEquals(model.font1, font(view(R.id.boyname)));
			assertEquals(model.font4, font(view(R.id.date)));
			assertEquals(model.font8, font(view(R.id.wed_title)));
			assertEquals("Anna", view(R.id.boyname).getText().toString());
			assertEquals("Class of 2027", view(R.id.wed_title).getText().toString());
			assertEquals("Hall", view(R.id.location).getText().toString());
		}
	}

	@Test
	public void tapEditsATextWithCalendarAndClockForDateAndTime() {
		editor(0);
		EditText field = edit(R.id.boyname);
		assertEquals("Anna", field.getText().toString());
		assertEquals(View.GONE, MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.cal_img).getVisibility());
		field.setText("Zoe");
		done();
		assertEquals("Zoe", view(R.id.boyname).getText().toString());
		// An empty entry leaves the text as it was.
		edit(R.id.boyname).setText("");
		done();
		assertEquals("Zoe", view(R.id.boyname).getText().toString());

		edit(R.id.date);
		tap(MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.cal_img));
		DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 7 is August, and the card shows the day first:
		// 5/8/2027.
		calendar.updateDate(2027, 7, 5);
		tap(calendar.getButton(DialogInterface.BUTTON_POSITIVE));
		done();
		assertEquals("5/8/2027", view(R.id.date).getText().toString());

		edit(R.id.time);
		tap(MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.clock_img));
		TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 18:30 is shown as 06:30 PM, a 12-hour time with a two-digit hour.
		clock.updateTime(18, 30);
		tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
		done();
		assertEquals("06:30 PM", view(R.id.time).getText().toString());
	}

	@Test
	public void dragMovesTheText() {
		editor(1);
		TextView location = view(R.id.location);
		float x = location.getX(), y = location.getY();
		// The finger moves 50 right and 80 down between down and up, and the text moves by the
		// same amounts.
		touch(location, MotionEvent.ACTION_DOWN, 10, 10);
		touch(location, MotionEvent.ACTION_MOVE, 60, 90);
		touch(location, MotionEvent.ACTION_UP, 60, 90);
		pass(Duration.ofMillis(100));
		assertEquals(x + 50, location.getX(), 0.5);
		assertEquals(y + 80, location.getY(), 0.5);
		assertTrue("a drag opens no popup",
				MS_Redymade_card.popupEditText == null || !MS_Redymade_card.popupEditText.isShowing());
	}

	@Test
	public void eachTabOpensItsPanelAloneAndThemeGoesBack() {
		editor(0);
		int[] tabs = { R.id.lin_format, R.id.lin_font, R.id.lin_color, R.id.lin_shadow, R.id.lin_shader, R.id.lin_fontsize };
		int[] panels = { R.id.rel_format_line, R.id.rel_font_list, R.id.rel_color_list, R.id.rel_shadow_list,
				R.id.rel_shader_list, R.id.rel_font_size };
		for (int t = 0; t < tabs.length; t++) {
			tap(editor, tabs[t]);
			assertEquals(View.VISIBLE, editor.findViewById(R.id.relative_format).getVisibility());
			for (int p = 0; p < panels.length; p++)
				assertEquals(p == t, editor.findViewById(panels[p]).getVisibility() == View.VISIBLE);
		}
		// Tapping the open tab a second time closes the whole format area.
		tap(editor, R.id.lin_fontsize);
		assertEquals(View.GONE, editor.findViewById(R.id.relative_format).getVisibility());
		// The theme tab closes the editor.
		tap(editor, R.id.lin_theme);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void formatToolsActOnTheTextLastTouched() {
		editor(0);
		select(R.id.date);
		TextView date = view(R.id.date);
		tap(editor, R.id.lin_format);
		tap(editor, R.id.left_align);
		assertEquals(Gravity.LEFT, date.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		tap(editor, R.id.right_align);
		assertEquals(Gravity.RIGHT, date.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		tap(editor, R.id.center_align);
		assertEquals(Gravity.CENTER_HORIZONTAL, date.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		tap(editor, R.id.format_bold);
		// Bold followed by italic leaves only italic, so the style buttons replace the style
		// rather than adding to it.
		assertEquals(Typeface.BOLD, date.getTypeface().getStyle());
		tap(editor, R.id.format_italic);
		assertEquals(Typeface.ITALIC, date.getTypeface().getStyle());
		tap(editor, R.id.format_underline);
		// Spans are counted over the first 8 characters, the length of 1/6/2027. A second tap on
		// the strike button removes its span.
		assertEquals(1, ((Spanned) date.getText()).getSpans(0, 8, UnderlineSpan.class).length);
		tap(editor, R.id.format_scretch);
		assertEquals(1, ((Spanned) date.getText()).getSpans(0, 8, StrikethroughSpan.class).length);
		tap(editor, R.id.format_scretch);
		assertEquals(0, ((Spanned) date.getText()).getSpans(0, 8, StrikethroughSpan.class).length);
		// The name text was not touched after the date was selected, so it keeps its centred
		// gravity and normal style.
		assertEquals(Gravity.CENTER_HORIZONTAL, view(R.id.boyname).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(Typeface.NORMAL, view(R.id.boyname).getTypeface().getStyle());
	}

	@Test
	public void fontAndColourToolsChangeTheText() {
		editor(0);
		select(R.id.location);
		TextView location = view(R.id.location);
		tap(editor, R.id.lin_font);
		item(R.id.ho_font_list, 4);
		// List position 4 gives font_05, and position 0 resets the text to sans-serif-medium.
		assertEquals("font/font_05.ttf", font(location));
		item(R.id.ho_font_list, 0);
		assertEquals("sans-serif-medium", font(location));

		tap(editor, R.id.lin_color);
		item(R.id.ho_color_list, 2);
		// Positions in the colour list index the Color_code array resource.
		assertEquals(editor.getResources().getIntArray(R.array.Color_code)[2], location.getCurrentTextColor());
		tap(editor, R.id.btn_color_picker);
		pickColour();
		assertEquals(0xffff4080, location.getCurrentTextColor());

		tap(editor, R.id.btn_image_picker);
		Intent pick = next();
		MS_Pixcel_color picker = open(pick);
		ImageView image = (ImageView) picker.findViewById(R.id.img_picker);
		touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f);
		// A press on the centre that is released off the image takes no pixel, and done then
		// returns background_light.
		touch(image, MotionEvent.ACTION_UP, -10, image.getHeight() / 2f); // lifted off the image
		tap(picker, R.id.btn_done);
		assertEquals(picker.getColor(android.R.color.background_light), shadowOf(picker).getResultIntent().getIntExtra("color_code", 0));
		picker = open(pick);
		image = (ImageView) picker.findViewById(R.id.img_picker);
		// A release inside the image takes that pixel, here 0xfffce4ec, the same colour theme 0
		// shows at 5,5.
		touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f);
		tap(picker, R.id.btn_done);
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(0xfffce4ec, result.getIntExtra("color_code", 0));
		// The picker's result is handed back to the editor by hand, as the system would do when
		// the picker closes.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals(0xfffce4ec, location.getCurrentTextColor());
	}

	@Test
	public void shadowShaderAndSizeToolsChangeTheText() {
		editor(2);
		select(R.id.wed_title);
		TextView title = view(R.id.wed_title);
		tap(editor, R.id.lin_shadow);
		item(R.id.ho_shadow_list, 3);
		// Shadow list position 3 has an offset of 8, used for both dx and dy, with the default
		// grey.
		assertEquals(8, title.getShadowDx(), 0);
		assertEquals(Color.parseColor("#585858"), title.getShadowColor());
		tap(editor, R.id.btn_shadow_color_picker);
		pickColour();
		// Picking a shadow colour keeps the offset.
		assertEquals(0xffff4080, title.getShadowColor());
		assertEquals(8, title.getShadowDy(), 0);
		item(R.id.ho_shadow_list, 0);
		assertEquals(0, title.getShadowDx(), 0);

		tap(editor, R.id.lin_shader);
		item(R.id.ho_shader_list, 1);
		// A shader item paints the text through a BitmapShader. Item 0 removes the shader and
		// restores the grey text colour.
		assertTrue(title.getPaint().getShader() instanceof BitmapShader);
		item(R.id.ho_shader_list, 0);
		assertNull(title.getPaint().getShader());
		assertEquals(Color.parseColor("#72706b"), title.getCurrentTextColor());

		float size = title.getTextSize();
		tap(editor, R.id.lin_fontsize);
		// Opening the size panel does not change the size.
		assertEquals(size, title.getTextSize(), 1);
		((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(40);
		// Progress is taken as sp, so progress 40 gives 40 times scaledDensity pixels.
		assertEquals(40 * editor.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.1);
	}

	/** Saving cards, and finding them under "my creations" on the home screen. */
	@Test
	public void savedCardsAreShownAndListedInMyCreations() throws Exception {
		File[] saved = new File[2];
		for (int i = 0; i < 2; i++) {
			if (i > 0)
				Thread.sleep(1000); // the file name tells cards apart by the second
			editor(2 * i);
			tap(editor, R.id.btn_save);
			Intent shown = next();
			saved[i] = new File(shown.getStringExtra("image_path"));
			assertEquals(new File(Environment.getExternalStorageDirectory(), app().getString(R.string.app_name)),
					saved[i].getParentFile());
			assertTrue(saved[i].getName().matches("Wedding_card_.*\\.jpg"));
			java.awt.image.BufferedImage jpeg = ImageIO.read(saved[i]);
			// Cards are saved as 950 by 1380 JPEGs, whatever the screen size.
			assertEquals(950, jpeg.getWidth());
			assertEquals(1380, jpeg.getHeight());
			MS_Save_display_image display = open(shown);
			assertEquals(950, ((BitmapDrawable) ((ImageView) display.findViewById(R.id.img_display)).getDrawable()).getBitmap().getWidth());
		}

		editor(1);
		// With the folder renamed away the save fails: no screen follows and a toast reports it.
		// The folder is then restored for the listing below.
		assertTrue(saved[0].getParentFile().renameTo(new File(saved[0].getParentFile() + ".old"))); // the folder is gone
		tap(editor, R.id.btn_save);
		assertNull(next());
		assertEquals("Card not Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(saved[0].getParentFile() + ".old").renameTo(saved[0].getParentFile()));

		// Opening my creations from the home card lists both saved files. Position 1 is the second
		// save, which sorts after the first by name.
		tap(HomeTest.home(), R.id.cvAllCards);
		MS_Save_Image_collection creations = follow(MS_Save_Image_collection.class);
		GridView grid = (GridView) creations.findViewById(R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		// performItemClick with a null view still reaches the grid's click listener.
		grid.performItemClick(null, 1, 1);
		assertEquals(saved[1].getAbsolutePath(), next().getStringExtra("image_path"));
	}
}
