/*
 * Only writes a debug line once the Mobile Ads SDK reports that it is ready.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told by the Mobile Ads SDK when its initialisation, started in MyApp, has finished.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("MyApp", "Mobile Ads initialised");
    }
}
