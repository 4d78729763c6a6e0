/*
 * Returns the b that the shared internal client h instance produces for the given Context.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c.b;

public class h {

    public static b a(Context context) {
        return com.google.android.gms.ads.internal.client.h.a().a(context);
    }

}
