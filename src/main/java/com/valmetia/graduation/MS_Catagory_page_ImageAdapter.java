/*
 * Shows a list of already decoded bitmaps, one per cell, and reuses cell views through a
 * ViewHolder kept in each view's tag. Every cell is sized to half the screen width by a third of
 * its height.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class MS_Catagory_page_ImageAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Read by getCount, getItem and getView, so any position passed in must be below its size.
	 */
	private List<Bitmap> listItem;

	LayoutInflater inflater;

	int width;

	Bitmap bm;

	public MS_Catagory_page_ImageAdapter(Context mContext,
			List<Bitmap> listItem) {

		this.mContext = mContext;

		this.listItem = listItem;

		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;

	}

	@Override
	public int getCount() {

		return listItem.size();
	}

	@Override
	public Object getItem(int position) {

		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated only when no recycled view is offered; otherwise the holder
		// stored in its tag avoids another findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.ms_catagory_page_imageadapter, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.img_gif);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.imageView.setImageBitmap(listItem.get(position));
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		int gwidth = metrics.widthPixels;
		int gheight = metrics.heightPixels;
		// Sizes are recomputed from the display on each call; for example a 1080 by 1920 screen
		// gives 540 by 640 pixel cells.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(gwidth / 2, gheight / 3);
		convertView.setLayoutParams(layoutParams);

		return convertView;
	}

	

	static class ViewHolder {
		ImageView imageView;
	}
}
