package listeners;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Told by the Mobile Ads SDK when its initialisation, started in MyApp, has finished.
 */
public final class AdsInitializationListener implements MobileAds.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d("MyApp", "Mobile Ads initialised");
    }
}
