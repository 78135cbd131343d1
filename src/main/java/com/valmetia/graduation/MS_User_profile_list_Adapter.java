/*
 * Reuses the parent's binding, then hides both buttons and gives the whole row a click listener.
 * The context must be an MS_New_Card, because the row click casts it to that type.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The saved profiles in MS_New_Card's profile dialog: the rows of MS_MyQuoteslist_Adapter without
 * their edit and delete controls. A tap on a row hands its position to MS_New_Card.
 */
public class MS_User_profile_list_Adapter extends MS_MyQuoteslist_Adapter {

	public MS_User_profile_list_Adapter(Context context, ArrayList<Integer> ID,
			ArrayList<String> NAME, ArrayList<String> DATE, ArrayList<String> TIME,
			ArrayList<String> TITLE, ArrayList<String> LOCATION) {
		super(context, ID, NAME, DATE, TIME, TITLE, LOCATION);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// The parent still attaches its edit and delete listeners, but GONE buttons cannot be
		// tapped, so the parent's cast to MS_MyQuotesActivity is never reached.
		view = super.getView(position, view, parent);
		view.findViewById(R.id.btn_edit).setVisibility(View.GONE);
		view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
		// The listener is replaced on each bind, so a recycled row reports its current position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MS_New_Card) mContext).itemClickOnGrid(position);
			}
		});
		return view;
	}
}
