package com.google.ads.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import app.ads.AdHelper;

/**
 * The AdListener AdHelper.loadBannerAd gives its banner (kind 2): once the banner has loaded it
 * is placed in the screen's ad container.
 */
public final class e extends AdListener {
    public final FrameLayout adContainer;
    public final Activity activity;
    /** The banner being loaded when this listener is made. */
    private final AdView banner = AdHelper.bannerAd;

    public e(FrameLayout adContainer, int kind, Activity activity) {
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        AdHelper.placeBanner(activity, adContainer, banner);
    }
}
