/*
 * Pairs a controller with a callbacks object under one lock, so whichever of the two is set second
 * completes the link. Setting callbacks forwards them, wrapped in n, to an existing controller.
 * Setting a controller replays any stored callbacks to it.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.c;
import com.google.android.gms.ads.internal.client.n;
import com.google.android.gms.ads.internal.util.client.b;
import com.google.android.gms.b.id;

@id
public final class i {

    private c controller;
    private a_2 callbacks;
    private final Object lock = new Object();

    public void a(a_2 callbacks) {
        com.google.android.gms.common.internal.c.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.callbacks = callbacks;
            if (controller != null) {
                try {
                    controller.a(new n(callbacks));
                } catch (RemoteException e) {
                    b.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public void a(c controller) {
        synchronized (lock) {
            this.controller = controller;
            if (callbacks != null) {
                // Calling back into a(callbacks) while holding the lock works because Java
                // monitors are reentrant.
                a(callbacks);
            }
        }
    }

    public abstract static class a_2 {
        public void a() {}
    }

}
