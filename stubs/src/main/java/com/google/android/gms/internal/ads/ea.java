// Stand-in for Google Mobile Ads (not served here): the InterstitialAd a load hands over (c = its remote). Showing it reports it
// dismissed at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import w3.J_2;
import w3.s_2;

public final class ea extends InterstitialAd {
    public final J_2 c = new J_2();

    @Override
    public void show(Activity activity) {
        s_2 callback = c.callback;
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
