// Stand-in for Google Mobile Ads (not served here): AdLoadCallback, the load callback of full-screen ads (interstitial and
// app-open).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
