/*
 * setAdUnitId, loadAd and show have empty bodies in this stub, while the library's loadAd fetches
 * an ad and show displays it.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads full-screen ad (an outside ad service that is not rebuilt
 * here). No ad ever loads: isLoaded() is always false, so callers go straight on.
 */
public class InterstitialAd {
	AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
	}
}
