package com.google.android.gms.b;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the marker annotation on its classes.
 */
public @interface id {
}
