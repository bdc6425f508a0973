// Stand-in for Google Mobile Ads (not served here): the SDK's settings singleton: lock guards the request configuration
// (requestConfiguration) and the client, which MobileAds sets on initialisation.
package client;

import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsSettingsManager {
    private static MobileAdsSettingsManager instance;

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration;
    public ServiceClient client;

    public static synchronized MobileAdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingsManager();
        }
        return instance;
    }
}
