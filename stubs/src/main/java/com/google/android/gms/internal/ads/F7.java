// Stand-in for Google Mobile Ads (not served here): a feature flag with its value.
package com.google.android.gms.internal.ads;

public final class F7 {
    public final Object value;

    public F7(Object value) {
        this.value = value;
    }
}
