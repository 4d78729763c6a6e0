package com.google.android.gms.ads.internal.client;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the client object an ad holds.
 */
public interface ab {
}
