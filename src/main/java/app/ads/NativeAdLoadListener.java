package app.ads;

import A3.k_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.ea;

import w3.J_2;
import w3.s_2;

public final class NativeAdLoadListener extends B3.b_2 {
    @Override
    public final void b(p3.j_2 loadAdError) {
        // A failed load leaves no stale interstitial in the shared field.
        AdHelper.interstitialAd = null;
        Log.e("AdLoader", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public final void d(Object ad) {
        // The ad is stored in the shared field before the clear callback is attached, so that
        // callback always has a reference to drop. The cast to ea throws for any other ad type.
        B3.a_2 interstitialAd = AdHelper.interstitialAd = (B3.a_2) ad;
        AdClearCallback adClearCallback = AdHelper.adClearCallback;
        ea interstitialAdImpl = (ea) interstitialAd;
        try {
            J_2 remoteCallback = interstitialAdImpl.c;
            if (remoteCallback != null) {
                remoteCallback.y0(new s_2(adClearCallback));
            }
        } catch (RemoteException e) {
            k_2.i("#007 Could not call remote method.", e);
        }
        Log.d("AdLoader", "onAdLoaded: Loaded");
    }
}
