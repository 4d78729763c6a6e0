package com.google.android.gms.ads.internal.client;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the request data an ad request carries.
 */
public final class d {
}
