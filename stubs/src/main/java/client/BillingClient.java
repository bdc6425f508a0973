// Stand-in for Google Mobile Ads (not served here): the SDK's settings singleton (misnamed BillingClient in the code): lock guards
// the request configuration (testConfig) and the client, which MobileAds sets on initialisation.
package client;

import config.RequestConfiguration;

public final class BillingClient {
    private static BillingClient instance;

    public final Object lock = new Object();
    public RequestConfiguration testConfig;
    public ServiceClient client;

    public static synchronized BillingClient getInstance() {
        if (instance == null) {
            instance = new BillingClient();
        }
        return instance;
    }
}
