package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request (an outside ad service that is not rebuilt here).
 * It carries nothing: no ad is ever requested.
 */
public class AdRequest {
}
