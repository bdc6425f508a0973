package com.google.ads.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.AdHelper;

/**
 * The AdListener AdHelper.loadBannerAd gives its banner (kind 2): once the banner has loaded it
 * is placed in the screen's ad container.
 */
public final class e extends p3.b_2 {
    public final FrameLayout adContainer;
    public final Activity activity;
    /** The banner being loaded when this listener is made. */
    private final p3.g_2 banner = AdHelper.bannerAd;

    public e(FrameLayout adContainer, int kind, Activity activity) {
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public void d() {
        AdHelper.placeBanner(activity, adContainer, banner);
    }
}
