package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.c;
import com.google.android.gms.ads.internal.client.n;
import com.google.android.gms.ads.internal.util.client.b;
import com.google.android.gms.b.id;

@id
public final class i {

    private c b_3;
    private a_2 c_3;
    private final Object a = new Object();

    /**
     * Rejects null callbacks. They are stored under the lock and forwarded at once if a controller
     * is already set.
     */
    public void a(a_2 callbacks) {
        com.google.android.gms.common.internal.c.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (a) {
            this.c_3 = callbacks;
            if (b_3 != null) {
                try {
                    b_3.a(new n(callbacks));
                } catch (RemoteException e) {
                    b.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * A controller set later receives any callbacks registered before it, so the two calls may
     * come in either order.
     */
    public void a(c controller) {
        synchronized (a) {
            this.b_3 = controller;
            if (c_3 != null) {
                a(c_3);
            }
        }
    }

    public abstract static class a_2 {
        public void a() {}
    }

}
