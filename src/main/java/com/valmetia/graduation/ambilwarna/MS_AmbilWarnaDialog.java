/*
 * Builds the dialog layout in code: a 120-pixel preview strip and one labelled SeekBar per
 * channel. Each bar runs from 0 to 255 and starts at that channel's byte of the given colour.
 * Every bar change recomputes the colour with getColor and repaints the preview, and the same
 * getColor result is what onOk receives. The constructor only creates the AlertDialog; show must
 * be called to display it.
 */
package com.valmetia.graduation.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker dialog: a preview over one bar per channel (alpha too when supportsAlpha), opened
 * on the given colour. OK hands the chosen colour to onOk; Cancel, or backing out, calls onCancel.
 */
public class MS_AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(MS_AmbilWarnaDialog dialog);

		void onOk(MS_AmbilWarnaDialog dialog, int color);
	}

	private static final String[] CHANNELS = { "A", "R", "G", "B" };
	final AlertDialog dialog;
	final View preview;
	/**
	 * Indexed by channel, from 0 for alpha to 3 for blue. Slot 0 stays null when alpha is not
	 * supported, which is why the loops then start at 1.
	 */
	final SeekBar[] bars = new SeekBar[4];
	final boolean supportsAlpha;

	public MS_AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		this.supportsAlpha = supportsAlpha;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				preview.setBackgroundColor(getColor());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		// Bar i holds the byte at bit 24 - 8 * i: alpha, red, green, blue.
		for (int i = supportsAlpha ? 0 : 1; i < 4; i++) {
			LinearLayout row = new LinearLayout(context);
			TextView label = new TextView(context);
			label.setText(CHANNELS[i]);
			row.addView(label);
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			// For the colour 0xff204080 and i = 2 (green), the shift is 8, giving 0xff2040, which
			// the mask cuts to 0x40.
			bars[i].setProgress((color >>> (24 - 8 * i)) & 0xff);
			// The listener is attached only after the starting progress is set. Setup therefore
			// never calls getColor while later bars are still null.
			bars[i].setOnSeekBarChangeListener(update);
			row.addView(bars[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			layout.addView(row);
		}
		// No listener fired during setup, so this call paints the starting colour.
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(MS_AmbilWarnaDialog.this, getColor());
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(MS_AmbilWarnaDialog.this);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(MS_AmbilWarnaDialog.this);
					}
				}).create();
	}

	/** The colour the bars show; without an alpha bar it is opaque. */
	int getColor() {
		// Without alpha, the top byte starts at 0xff and only R, G and B are ORed in: bars of
		// 0x20, 0x40 and 0x80 give 0xff204080. With alpha, the colour starts at 0 and bar 0
		// supplies the top byte.
		int color = supportsAlpha ? 0 : 0xff000000;
		for (int i = supportsAlpha ? 0 : 1; i < 4; i++)
			color |= bars[i].getProgress() << (24 - 8 * i);
		return color;
	}

	public void show() {
		dialog.show();
	}
}
