// Stand-in for an R8-outlined helper: `v(value)` is the check an inlined library loop runs on a
// listener before it throws (nothing to check here).
package com.google.android.gms.internal.ads;

public final class po {
    private po() {
    }

    public static void v(Object value) {
    }
}
