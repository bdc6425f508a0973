// Stand-in for ExoPlayer 2.19 (not served here): Assertions (checkNotNull, checkState, checkStateNotNull).
package com.google.android.exoplayer2.util;

/**
 * Both null checks return Object here, unlike ExoPlayer, whose generic checks return the
 * reference's own type.
 */
public final class Assertions {
    private Assertions() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Object checkStateNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
