/*
 * Only the layout constructor exists here, unlike the library, which also offers AdView(Context)
 * and ad size and unit setters.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner (an outside ad service that is not rebuilt here): a
 * view that shows nothing. loadAd keeps the request and loads no ad.
 */
public class AdView extends View {
	AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
