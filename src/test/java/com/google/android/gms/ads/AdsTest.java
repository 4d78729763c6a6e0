/*
 * States what must come out of the objects i and g. A counter records the end calls that reach the
 * shared callbacks, controllers are lambdas over internal.client.c that collect or reject the n
 * wrappers handed to them, and the client that g keeps in its private field a is read by
 * reflection to see which listeners it holds.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.c;
import com.google.android.gms.ads.internal.client.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A one-element array lets the anonymous callback increment it; JUnit builds a new instance
     * per test, so each test starts at 0.
     */
    private final int[] ended = {0};
    private final i.a_2 callbacks = new i.a_2() {
        @Override
        public void a() {
            ended[0]++;
        }
    };

    @Test
    public void videoCallbacksReachControllerSetBeforeOrAfterThem() {
        final List<n> received = new ArrayList<>();
        // Keeps each wrapper it receives so the test can fire them by hand later.
        final c controller = received::add;
        // The same controller is attached to two objects in both orders: one wrapper must arrive
        // each way, two in all.
        final i callbacksFirst = new i();
        callbacksFirst.a(callbacks);
        callbacksFirst.a(controller);
        final i controllerFirst = new i();
        controllerFirst.a(controller);
        controllerFirst.a(callbacks);

        assertEquals(2, received.size());
        // Firing both wrappers must reach the shared callbacks once each, so ended counts 2.
        received.get(0).a();
        received.get(1).a();
        assertEquals(2, ended[0]);
    }

    @Test
    public void videoCallbacksRejectNullAndSurviveAFailingController() {
        try {
            new i().a((i.a_2) null);
            fail();
        } catch (NullPointerException expected) {
        }
        final i video = new i();
        video.a(callbacks);
        // A controller that throws RemoteException must not make this call throw; the test passes
        // simply by returning.
        video.a((c) wrapper -> {
            throw new RemoteException();
        });
    }

    /**
     * Implements both listener types, so one object can be checked in both client slots.
     */
    private static class BothListeners extends a_2 implements com.google.android.gms.ads.internal.client.a_2 {
    }

    @Test
    public void listenerPassedOnOnceAndAgainAsClientCallbackOrNull() throws Exception {
        final g ad = new g(RuntimeEnvironment.getApplication());
        // The client sits in a private field, so reflection makes field a readable.
        final Field field = g.class.getDeclaredField("a");
        field.setAccessible(true);
        final com.google.android.gms.ads.internal.client.g client =
                (com.google.android.gms.ads.internal.client.g) field.get(ad);

        final a_2 plain = new a_2() {
        };
        // A plain listener must fill only adListener.
        ad.a(plain);
        assertSame(plain, client.adListener);
        assertNull(client.clientListener);

        final BothListeners both = new BothListeners();
        // A listener that also implements the client callback type must fill both slots.
        ad.a(both);
        assertSame(both, client.adListener);
        assertSame(both, client.clientListener);

        // Passing null must clear both slots.
        ad.a((a_2) null);
        assertNull(client.adListener);
        assertNull(client.clientListener);
    }
}
