package com.google.android.gms.ads.c;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the rewarded video listener.
 */
public interface c {
}
