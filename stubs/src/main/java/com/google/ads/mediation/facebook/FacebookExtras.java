// Stand-in for the Facebook mediation adapter's extras (not served here): nativeBanner = the native banner flag.
package com.google.ads.mediation.facebook;

public final class FacebookExtras {
    /**
     * A static flag here; the adapter's FacebookExtras is a builder whose setNativeBanner result
     * goes into a Bundle.
     */
    public static boolean nativeBanner;
}
