/*
 * Empties AdHelper.interstitialAd once the interstitial is dismissed or fails to show, so the used
 * ad is not kept there.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdClearCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdHelper.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdHelper.interstitialAd = null;
    }
}
