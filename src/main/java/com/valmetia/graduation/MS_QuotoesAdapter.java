/*
 * Lists an array of quote strings, one per row, inflating ms_quotesadapter rows and reusing
 * recycled rows through a ViewHolder kept in each row's tag. The item id is the position and
 * getItem returns null, so callers read the array by position.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MS_QuotoesAdapter extends BaseAdapter{
	Bitmap bm;
	private Context mContext;
  String [] listItem;
  LayoutInflater inflater;
  int width;
	public MS_QuotoesAdapter(Context context,String []mylist) {
		this.listItem=mylist;
		this.mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;
	}

	@Override
	public int getCount() {
		return listItem.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.ms_quotesadapter, parent, false);
			holder = new ViewHolder();
			holder.txt_quote = (TextView) view.findViewById(R.id.txt_quote);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// position indexes the array passed to the constructor in order.
		holder.txt_quote.setText(listItem[position].toString());
			return view;
	}

	static class ViewHolder {
		TextView txt_quote;
	}
}
