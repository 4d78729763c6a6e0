package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * its logger.
 */
public final class b {

    /** Logs a warning. */
    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
