/*
 * Adapts an array of color strings to grid cells, filling each cell with its own color. Cells are
 * recycled FrameLayouts held in a ViewHolder.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MS_Grid_Color_ImageAdapter extends BaseAdapter {

    private Context mContext;
    private String[] listItem;
    int width;
    LayoutInflater inflater;
    Bitmap bm;

    public MS_Grid_Color_ImageAdapter(Context c, String[] file) {
        mContext = c;
        this.listItem = file;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return listItem.length;
    }

    /**
     * Returns null for every position, so callers must read colors from the array they passed in.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }
    static class ViewHolder {
        FrameLayout color_box;
        TextView title;
    }

    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            v = inflater.inflate(R.layout.ms_grid_color_adapter, parent, false);

            holder = new ViewHolder();
            holder.color_box = (FrameLayout) v.findViewById(R.id.color_box);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }

        // Each entry must be a format Color.parseColor accepts, such as "#RRGGBB". Any other
        // string throws when its cell is bound.
        holder.color_box.setBackgroundColor(Color.parseColor(listItem[position]));

        return v;
    }
}
