/*
 * Builds one internal client g from the given Context and forwards every call to it. Arguments
 * pass through unchanged, except that a request is first unwrapped with its a().
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c.c;

public final class g {

    private final com.google.android.gms.ads.internal.client.g a;

    public g(Context context) {
        a = new com.google.android.gms.ads.internal.client.g(context);
    }

    public void a(a_2 listener) {
        a.a(listener);

        // When the listener is also the internal a_2 type, it is forwarded a second time through
        // that overload. A null listener is forwarded there as a typed null, so that overload
        // receives null as well.
        if (listener != null && listener instanceof com.google.android.gms.ads.internal.client.a_2) {
            a.a((com.google.android.gms.ads.internal.client.a_2) listener);
        } else if (listener == null) {
            a.a((com.google.android.gms.ads.internal.client.a_2) null);
        }
    }

    public void a(c listener) {
        a.a(listener);
    }

    public void a(c_2 request) {
        a.a(request.a());
    }

    public void a(String value) {
        a.a(value);
    }

    public void a(boolean value) {
        a.a(value);
    }

    public boolean a() {
        return a.a();
    }

    public void b() {
        a.b();
    }
}
