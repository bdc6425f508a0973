/*
 * Keeps one app-open ad and shows it when the app returns to the foreground. Started and stopped
 * activities are counted. A stop that brings the count to zero, outside a configuration change,
 * marks the app as backgrounded, and the next start that brings it back to one shows the ad.
 * fetchAd() and the load listener fill appOpenAd and loadTime; showing clears the ad and requests
 * the next one.
 */
package com.dorneza.reduce.video.size.compressor.Helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ads.AppOpenAdLoadListener;
import app.ads.CompressorHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Shows the loaded app-open ad when the app comes back to the foreground (its first activity is
 * started again after all of them had stopped), never to premium users. A shown ad is dropped and
 * a new one requested; one older than four hours is not shown and is replaced.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Four hours in milliseconds: 4 x 3600 x 1000.
     */
    private static final long MAX_AD_AGE_MS = 14400000L;

    public AppOpenAd appOpenAd;
    public long loadTime;
    public AppOpenAdLoadListener loadCallback;

    private int startedActivities;
    /**
     * Starts false, so the app's first launch never shows an ad from here.
     */
    private boolean wentToBackground;
    private boolean isShowingAd;

    public boolean isAdAvailable() {
        // For example, an ad loaded three hours ago is available and one loaded four hours ago is
        // not.
        return appOpenAd != null && new Date().getTime() - loadTime < MAX_AD_AGE_MS;
    }

    /** Requests an app-open ad unless a fresh one is held; the listener stores it here. */
    public void fetchAd(Context context) {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAdLoadListener(this);
        AppOpenAd.load(context, "QfqOZLi", new AdRequest(new AdRequest.Builder(8)), loadCallback);
    }

    public void showAdIfAvailable(Activity activity) {
        CompressorHelper.getInstance(activity);
        if (isShowingAd || CompressorHelper.isSubsPremium()) {
            return;
        }
        // A missing or expired ad starts a new load, and nothing is shown this time.
        if (!isAdAvailable()) {
            fetchAd(activity.getApplicationContext());
            return;
        }
        final Context appContext = activity.getApplicationContext();
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Both outcomes drop the used ad, clear the showing flag and start loading the
                // next one with the application context.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd(appContext);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd(appContext);
            }
        });
        // Set before show() so a start during the show cannot show a second ad; both callbacks
        // clear it.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Going from one activity to another starts the new one before the old one stops, so the
        // count passes 2 and never reaches 0.
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A rotation stops and restarts the activity; isChangingConfigurations() keeps that from
        // counting as leaving the app.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
