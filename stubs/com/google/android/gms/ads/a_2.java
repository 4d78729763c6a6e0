package com.google.android.gms.ads;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the ad listener.
 */
public abstract class a_2 {
}
