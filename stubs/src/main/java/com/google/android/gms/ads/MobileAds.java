// Stand-in for Google Mobile Ads (not served here): MobileAds. initialize initialises the SDK and reports completion on the main
// looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import client.MobileAdsSettingsManager;
import client.ServiceClient;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAdsSettingsManager settings = MobileAdsSettingsManager.getInstance();
        synchronized (settings.lock) {
            if (settings.client == null) {
                settings.client = new ServiceClient();
            }
        }
        // The status carries no adapter states; the SDK's status maps each adapter to its state.
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
