package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.c.b;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the shared client singleton. It hands out one rewarded video ad, which serves nothing.
 */
public class h {

    private static final h instance = new h();
    private final b rewardedVideoAd = new b() {
    };

    public static h a() {
        return instance;
    }

    public b a(Context context) {
        return rewardedVideoAd;
    }
}
