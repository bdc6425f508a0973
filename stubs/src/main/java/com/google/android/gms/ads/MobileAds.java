// Stand-in for Google Mobile Ads (not served here): MobileAds. a initialises the SDK and reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import client.BillingClient;
import client.ServiceClient;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void a(Context context, OnInitializationCompleteListener listener) {
        BillingClient settings = BillingClient.getInstance();
        synchronized (settings.lock) {
            if (settings.client == null) {
                settings.client = new ServiceClient();
            }
        }
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
