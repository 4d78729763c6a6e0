package com.google.android.gms.common.internal;

/**
 * Plain stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the argument check.
 */
public final class c {

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
