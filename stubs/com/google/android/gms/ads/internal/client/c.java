package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the video controller.
 */
public interface c {

    /** Sets the video lifecycle callbacks. */
    void a(n callbacks) throws RemoteException;
}
