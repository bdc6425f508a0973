package com.dorneza.reduce.video.size.compressor;

import android.util.Log;

import listeners.AdsInitializationListener;

import com.dorneza.reduce.video.size.compressor.Helper.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenAdLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.RequestConfiguration;

import client.MobileAdsSettingsManager;

import android.app.Application;

/**
 * Application entry point; creates the shared app open ad manager once per process start.
 */
public class MyApp extends Application
{
    public static AppOpenManager appOpenManager;

    public MyApp()
    {
        super();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Set device test ids for testing purposes
        List<String> testDeviceIds = Arrays.asList(
                "F9BE24BDFBCE00C2E9CE2D050177A8F6", "D6C44133DA2B89D780BD4F240183C180",
                "688E857D28D499834B4ADF7A9235B300", "9B9953C9BDBA8C9B1FDB73EBCA5A5B81",
                "d1efac88-85df-4bca-884c-a961dd2cca3a", "BB8F1823BC466D93D46F7CD2248981B8");
        // Copy the ids into a fresh mutable list; a null source leaves it empty.
        ArrayList deviceIdList = new ArrayList();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        RequestConfiguration requestConfiguration = new RequestConfiguration(deviceIdList);
        MobileAdsSettingsManager adsSettings = MobileAdsSettingsManager.getInstance();
        adsSettings.getClass();
        // Swap the request configuration under the settings' own lock, so concurrent readers see
        // either the old or the new one.
        Object lock = adsSettings.lock;
        synchronized (lock) {
            RequestConfiguration previousConfiguration = adsSettings.requestConfiguration;
            adsSettings.requestConfiguration = requestConfiguration;
            if (adsSettings.client != null) {
                previousConfiguration.getClass();
            }
        }

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new AdsInitializationListener());

        // Initialize App Open Ad
        appOpenManager = new AppOpenManager();
        // Reset state so the load check below treats the ad as absent and not yet loaded.
        appOpenManager.appOpenAd = null;
        appOpenManager.loadTime = 0L;
        // Register before requesting, so the manager receives activity lifecycle events.
        registerActivityLifecycleCallbacks(appOpenManager);

        // Load App Open Ad when none is loaded or the loaded one is at least four hours old
        if (appOpenManager.appOpenAd == null || new Date().getTime() - appOpenManager.loadTime >= 14400000L) {
            // Keep the callback on the manager, so it stays referenced while the request runs.
            appOpenManager.loadCallback = new AppOpenAdLoadListener(appOpenManager);
            AdRequest.Builder requestBuilder = new AdRequest.Builder(8);
            AppOpenAd.load(this, "QfqOZLi", new AdRequest(requestBuilder), appOpenManager.loadCallback);
        }
        Log.d("SplashScreen", "onCreate: appOpenManager - " + appOpenManager + ", getApplicationContext - " + getApplicationContext());
    }
}
