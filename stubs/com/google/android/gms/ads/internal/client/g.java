package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the interstitial ad client. It keeps the listeners it is given and serves no ads.
 */
public class g {

    public com.google.android.gms.ads.a_2 adListener;
    public a_2 clientListener;

    public g(Context context) {
    }

    public void a(com.google.android.gms.ads.a_2 listener) {
        adListener = listener;
    }

    public void a(a_2 listener) {
        clientListener = listener;
    }

    public void a(com.google.android.gms.ads.c.c listener) {
    }

    public void a(d request) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean immersive) {
    }

    /** No ad is ever loaded. */
    public boolean a() {
        return false;
    }

    public void b() {
    }
}
