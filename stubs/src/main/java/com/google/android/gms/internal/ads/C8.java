// Stand-in for Google Mobile Ads (not served here): NativeAdOptions as sent to the loader.
package com.google.android.gms.internal.ads;

public final class C8 {
    public C8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int extra) {
    }
}
