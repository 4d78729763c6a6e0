/*
 * Exposes a private ab field through a(); no code shown here assigns it.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.ab;
import com.google.android.gms.b.id;

@id
public final class f {
    private ab a;

    public ab a() {
        return a;
    }
}
