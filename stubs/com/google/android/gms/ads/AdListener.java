/*
 * Only onAdClosed is declared here, while the library class also has load, open and failure
 * callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (an outside ad service that is not rebuilt here).
 * Since the stand-in never loads an ad, no callback is ever made.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
