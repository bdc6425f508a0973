/*
 * Receives the result of an app-open ad load for one AppOpenManager: a loaded ad is stored in the
 * manager along with the current time in milliseconds, while a failed load changes nothing,
 * leaving any earlier ad and load time in place.
 */
package app.ads;

import com.dorneza.reduce.video.size.compressor.Helper.AppOpenManager;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadListener extends AdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        AppOpenAd loadedAd = (AppOpenAd) appOpenAd;
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = loadedAd;
        manager.loadTime = new Date().getTime();
    }
}
