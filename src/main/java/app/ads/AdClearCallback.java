package app.ads;

import p3.q_2;

/**
 * Both callbacks clear AdHelper.interstitialAd, so the next load must set it again.
 */
public final class AdClearCallback extends q_2 {
    @Override
    public final void c() {
        AdHelper.interstitialAd = null;
    }

    @Override
    public final void e() {
        AdHelper.interstitialAd = null;
    }
}
