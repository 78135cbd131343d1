/*
 * Shows a list of in-memory bitmaps, one image per recycled cell, with each cell sized from the
 * screen dimensions. The adapter holds a reference to the caller's list, so changes to that list
 * appear when views are rebound.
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

public class MS_ImageAdapter_collection extends BaseAdapter {

    private Context mContext;
    private List<Bitmap> listItem;
    int width;
    LayoutInflater inflater;
    Bitmap bm;

    public MS_ImageAdapter_collection(Context c, List<Bitmap> fileList) {
        mContext = c;
        this.listItem = fileList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int getCount() {
        return listItem.size();
    }

    public Object getItem(int position) {
        return listItem.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        ImageView imageView;
    }

    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;

        if (v == null) {
            v = inflater.inflate(R.layout.ms_save_image_adapter_list, parent, false);
            holder = new ViewHolder();

            holder.imageView =  (ImageView) v.findViewById(R.id.img_gif);

            v.setTag(holder);

        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Bitmaps are set as given, and nothing in this adapter scales them.
        holder.imageView.setImageBitmap(listItem.get(position));
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Each cell is a third of the screen width by a quarter of its height; a 1080x1920 pixel
        // screen gives 360x480. AbsListView.LayoutParams is the type that list and grid parents
        // expect for their children.
        v.setLayoutParams(new AbsListView.LayoutParams(screenWidth/3, screenHeight/4));

        return v;
    }
}
