package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.d;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the ad request.
 */
public final class c_2 {

    private final d a = new d();

    public d a() {
        return a;
    }
}
