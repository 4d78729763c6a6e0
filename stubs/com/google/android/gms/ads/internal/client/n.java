package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.i;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the callbacks wrapper that the video controller calls.
 */
public final class n {

    private final i.a_2 callbacks;

    public n(i.a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** The video has ended. */
    public void a() {
        callbacks.a();
    }
}
