package app.ads;

import com.dorneza.reduce.video.size.compressor.Helper.AppOpenManager;
import com.google.android.gms.internal.ads.b6_2;

import java.util.Date;

public final class AppOpenAdLoadListener extends B3.b_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void b(p3.j_2 adError) {
    }

    /**
     * Stores the ad and its load time in epoch milliseconds on the manager. A failed load leaves
     * both unchanged.
     */
    @Override
    public final void d(Object appOpenAd) {
        b6_2 appOpenAd2 = (b6_2) appOpenAd;
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = appOpenAd2;
        manager.loadTime = new Date().getTime();
    }
}
