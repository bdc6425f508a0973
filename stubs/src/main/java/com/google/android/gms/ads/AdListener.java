// Stand-in for Google Mobile Ads (not served here): AdListener, the listener of banner and native loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The load finished with an ad. */
    public void onAdLoaded() {
    }
}
