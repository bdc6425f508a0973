// Stand-in for Google Mobile Ads (not served here): InterstitialAd. load loads one: the load completes on the main looper with a
// plain interstitial (ea) through the callback; show shows it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ea;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        // Every load succeeds here, so onAdFailedToLoad never runs.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ea()));
    }

    public abstract void show(Activity activity);
}
