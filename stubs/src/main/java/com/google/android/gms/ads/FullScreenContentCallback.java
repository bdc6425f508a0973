// Stand-in for Google Mobile Ads (not served here): FullScreenContentCallback (dismissed, failed to show).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
