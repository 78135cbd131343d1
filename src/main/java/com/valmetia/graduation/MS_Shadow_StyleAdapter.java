/*
 * Uses each entry of shadows as both the x and the y offset of a grey shadow with radius 1.5,
 * drawn on a 20-sp "Ab" sample. Each cell is a seventh of the screen width wide and a twelfth of
 * its height tall. getItem returns the offset and getItemId the position.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists shadow offsets as "Ab" samples cast by that offset. Position 0, no shadow, shows the
 * cancel image instead, as in MS_FontStyleAdapter.
 */
public class MS_Shadow_StyleAdapter extends BaseAdapter {

	private int[] shadows;
	private Context context;

	public MS_Shadow_StyleAdapter(int[] shadows, Context context) {
		this.shadows = shadows;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shadows.length;
	}

	@Override
	public Object getItem(int i) {
		return shadows[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup vg) {
		if (v == null)
			v = LayoutInflater.from(context).inflate(R.layout.ms_font_option_dropdown_layout, null);
		TextView sample = (TextView) v.findViewById(R.id.txt_font_name);
		ImageView cancel = (ImageView) v.findViewById(R.id.cancel_image);
		// Both visibilities are set on every bind, because a recycled cell may have shown position
		// 0 before.
		cancel.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
		sample.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
		sample.setText("Ab");
		sample.setTextSize(20f);
		// setShadowLayer takes pixel offsets, so an offset of 8 puts the shadow 8 pixels right of
		// and 8 pixels below the text.
		sample.setShadowLayer(1.5f, shadows[i], shadows[i], Color.parseColor("#585858"));
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		v.setLayoutParams(new ViewGroup.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 12));
		return v;
	}
}
