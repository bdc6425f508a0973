// Stand-in for Google Mobile Ads (not served here): a flag (c = background loading allowed, off; t reads it).
package com.google.android.gms.internal.ads;

public final class e8 {
    public static final e8 c = new e8(Boolean.FALSE);
    private final Object value;

    public e8(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
