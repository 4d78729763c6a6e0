package com.google.android.gms.ads.internal.client;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the internal client callback type.
 */
public interface a_2 {
}
