/*
 * Binds index i of six parallel lists to one inflated row. The lists must stay the same length and
 * in the same order. The row's views are cached in a ViewHolder that is set as the view's tag.
 * getCount uses the ID list, getItemId returns the database ID and getItem returns the name. The
 * context must be an MS_MyQuotesActivity, because the click handlers cast it to that type.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per saved profile, over the parallel lists of MS_MyQuotesActivity. Edit and delete hand
 * the row's position to that activity; a deleted row also leaves the lists and the screen.
 */
public class MS_MyQuoteslist_Adapter extends BaseAdapter {
	/**
	 * These fields are package-private, so MS_User_profile_list_Adapter can reach mContext and the
	 * lists.
	 */
	Context mContext;
	LayoutInflater inflater;
	ArrayList<Integer> ID;
	ArrayList<String> NAME, DATE, TIME, TITLE, LOCATION;

	public MS_MyQuoteslist_Adapter(Context context, ArrayList<Integer> ID, ArrayList<String> NAME,
			ArrayList<String> DATE, ArrayList<String> TIME, ArrayList<String> TITLE,
			ArrayList<String> LOCATION) {
		this.mContext = context;
		this.ID = ID;
		this.NAME = NAME;
		this.DATE = DATE;
		this.TIME = TIME;
		this.TITLE = TITLE;
		this.LOCATION = LOCATION;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ID.size();
	}

	@Override
	public Object getItem(int position) {
		return NAME.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ID.get(position);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in its tag, so findViewById runs only when a
		// row is first inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.ms_myquoteslist_adapter, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) view.findViewById(R.id.txt_name);
			holder.date = (TextView) view.findViewById(R.id.txt_date);
			holder.time = (TextView) view.findViewById(R.id.txt_time);
			holder.title = (TextView) view.findViewById(R.id.txt_title);
			holder.location = (TextView) view.findViewById(R.id.txt_location);
			holder.edit = (ImageView) view.findViewById(R.id.btn_edit);
			holder.delete = (ImageView) view.findViewById(R.id.btn_delete);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.name.setText(NAME.get(position));
		holder.date.setText(DATE.get(position));
		holder.time.setText(TIME.get(position));
		holder.title.setText(TITLE.get(position));
		holder.location.setText(LOCATION.get(position));
		// Listeners are set again on every bind, because the buttons of a recycled row still hold
		// the position from their earlier use.
		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MS_MyQuotesActivity) mContext).edititemClickOnGrid(position);
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity reads the name at this position, so the row leaves the lists after.
				((MS_MyQuotesActivity) mContext).itemClickOnGrid(position);
				// The same index is removed from all six lists to keep them aligned. These are the
				// lists passed to the constructor, so the caller's lists shrink too. Later rows
				// shift down by one, and notifyDataSetChanged rebinds them so their listeners get
				// the new positions.
				ID.remove(position);
				NAME.remove(position);
				DATE.remove(position);
				TIME.remove(position);
				TITLE.remove(position);
				LOCATION.remove(position);
				notifyDataSetChanged();
			}
		});
		return view;
	}

	static class ViewHolder {
		TextView name, date, time, title, location;
		ImageView edit, delete;
	}
}
