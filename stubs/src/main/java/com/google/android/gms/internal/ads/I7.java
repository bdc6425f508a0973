// Stand-in for Google Mobile Ads (not served here): the flag table (a loads it for a context; ma = background native loading, off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class I7 {
    public static final F7 ma = new F7(Boolean.FALSE);

    public static void a(Context context) {
    }
}
