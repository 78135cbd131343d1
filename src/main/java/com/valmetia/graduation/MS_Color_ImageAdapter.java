/*
 * Takes an array of image file names and loads each one from the assets folder named by
 * MS_Utils.asst_color_shader, decoding it anew every time a cell is bound. Each cell is sized to a
 * seventh of the screen width by an eleventh of its height, and recycled views keep their
 * ImageView in a ViewHolder tag.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class MS_Color_ImageAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * File names relative to the asset folder; getView joins each one to the folder with "/".
	 */
	private String[] listItem;

	LayoutInflater inflater;

	int width;
	
	Bitmap bm;

	public MS_Color_ImageAdapter(Context mContext, String[] listItem) {

		this.mContext = mContext;

		this.listItem = listItem;

		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;

	}

	@Override
	public int getCount() {

		return listItem.length;
	}

	@Override
	public Object getItem(int position) {

		// Items are not exposed here; only the count and the position-based ids are.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.ms_color_adapter, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img_gif);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// An IOException from open or close is swallowed and leaves the image view as it was,
		// while a stream that BitmapFactory cannot decode yields null, which clears the image.
		try {
			InputStream in = mContext
					.getAssets().open(MS_Utils.asst_color_shader+"/"+listItem[position]);
			bm = BitmapFactory.decodeStream(in);
			in.close();
			holder.imageView.setImageBitmap(bm);
		} catch (IOException e) {
			
		}
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		int gwidth = metrics.widthPixels;
		int gheight = metrics.heightPixels;
		// Integer division; for example a 1080 by 1920 pixel screen gives 154 by 174 pixel cells.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(gwidth / 7, gheight / 11);
		convertView.setLayoutParams(layoutParams);

		return convertView;
	}

	 static class ViewHolder {
		public TextView title;
		public ImageView imageView;
		public ImageView imageView2;
		}

}
