// Stand-in for two R8-outlined helpers merged under this name: `m(i, prefix)` is string
// concatenation (prefix followed by the number), `v(value)` the check an inlined library loop runs
// on a listener before it throws (nothing to check here).
package com.google.android.gms.internal.ads;

public final class po {
    private po() {
    }

    public static String m(int number, String prefix) {
        return prefix + number;
    }

    public static void v(Object value) {
    }
}
