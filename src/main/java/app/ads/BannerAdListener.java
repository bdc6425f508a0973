/*
 * When the banner finishes loading, it goes to AdHelper.placeBanner with the activity and
 * container given at construction.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * The AdListener AdHelper.loadBannerAd gives its banner (kind 2): once the banner has loaded it
 * is placed in the screen's ad container.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout adContainer;
    public final Activity activity;
    /** The banner being loaded when this listener is made. */
    private final AdView banner = AdHelper.bannerAd;

    /**
     * kind is ignored. The banner placed is whatever AdHelper.bannerAd held when this listener was
     * made, so replacing that field later does not change it.
     */
    public BannerAdListener(FrameLayout adContainer, int kind, Activity activity) {
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdHelper.placeBanner(activity, adContainer, banner);
    }
}
