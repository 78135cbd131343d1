/*
 * Supplies font choices to a list or dropdown. Position 0 is a cancel entry shown as an image, and
 * every other position previews its asset font by drawing "Ab" in it. Rows are recycled through a
 * ViewHolder stored in the view's tag, and every returned row is resized to a fraction of the
 * screen.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MS_FontStyleAdapter extends BaseAdapter {

	private String[] fonts;
	private Context context;
	private Typeface robotoRegular;
	private Typeface selectedTypeface;

	
	public MS_FontStyleAdapter(String[] fonts, Context context) {
		this.fonts = fonts;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int i) {
		return fonts[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup vg) {
	
		// A fresh holder is made on each call but is replaced by the tagged one when a row is
		// reused.
		ViewHolder holder = new ViewHolder();
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.ms_font_option_dropdown_layout, null);
			setView(holder,v);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		setData(holder, i);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		
		// Each row is a seventh of the screen width by a twelfth of its height; a 1080x1920 pixel
		// screen gives 154x160.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth/7, screenHeight/12);
		v.setLayoutParams(params);
		return v;
	}
	
	private void setView(ViewHolder holder, View v){
		holder.txt_font_name = (TextView)v.findViewById(R.id.txt_font_name);
		holder.txt_font_name.setTypeface(robotoRegular);
		holder.img_cancel = (ImageView)v.findViewById(R.id.cancel_image);
	}
	
	private void setData(ViewHolder holder, int position){
		if (position == 0) {
			holder.img_cancel.setVisibility(View.VISIBLE);
			holder.txt_font_name.setVisibility(View.GONE);
		}else {
			holder.img_cancel.setVisibility(View.GONE);
			holder.txt_font_name.setVisibility(View.VISIBLE);
			// Font names are file names under the assets "font/" folder, and createFromAsset
			// throws if the file is not found. The typeface is loaded again on every bind.
			selectedTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + fonts[position]);
			holder.txt_font_name.setText("Ab");
			holder.txt_font_name.setTextSize(20f);
			holder.txt_font_name.setTypeface(selectedTypeface);
		}
	}

	class ViewHolder {
		public TextView txt_font_name;
		public ImageView img_cancel;
	}

}
