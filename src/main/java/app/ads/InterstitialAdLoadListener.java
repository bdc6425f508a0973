/*
 * Keeps each loaded interstitial in AdHelper.interstitialAd and registers AdHelper.adClearCallback
 * on it through the ad's remote callback. A failed load empties that field and logs the error
 * message.
 */
package app.ads;

import A3.k_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ea;

import w3.J_2;
import w3.s_2;

/**
 * The load callback of AdHelper.loadInterstitialAd: keeps the loaded interstitial in
 * AdHelper.interstitialAd with AdHelper.adClearCallback attached.
 */
public final class InterstitialAdLoadListener extends AdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves no stale interstitial in the shared field.
        AdHelper.interstitialAd = null;
        Log.e("AdLoader", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The ad is stored in the shared field before the clear callback is attached, so that
        // callback always has a reference to drop. The cast to ea throws for any other ad type.
        InterstitialAd interstitialAd = AdHelper.interstitialAd = (InterstitialAd) ad;
        // Read at load time, so the callback registered is the one AdHelper held at that moment.
        AdClearCallback adClearCallback = AdHelper.adClearCallback;
        ea interstitialAdImpl = (ea) interstitialAd;
        try {
            J_2 remoteCallback = interstitialAdImpl.c;
            // When c is null, no callback is registered, but the ad stays stored.
            if (remoteCallback != null) {
                remoteCallback.y0(new s_2(adClearCallback));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged and swallowed, so the ad stays in the shared field and
            // the success line below is still logged.
            k_2.i("#007 Could not call remote method.", e);
        }
        Log.d("AdLoader", "onAdLoaded: Loaded");
    }
}
