/*
 * Robolectric tests of ad behaviour for free and premium users. setUp clears AdHelper's static ad
 * slots and waiting flag so each test starts with nothing cached. Each check idles the main looper
 * first, so posted ad loads finish before the assertions. openScreens goes through splash, home
 * and my videos, then checks either visible ads matching the cached ones or hidden containers with
 * empty slots. The app-open test drives MyApp's manager through background and foreground cycles.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdHelper;
import app.ads.CompressorHelper;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MyCompressedVideos;
import com.dorneza.reduce.video.size.compressor.Activities.SplashActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import device.DeviceStandIns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // WorkManager is set up before anything in the test can reach it.
        DeviceStandIns.initWorkManager(RuntimeEnvironment.getApplication());
        CompressorHelper.getInstance(RuntimeEnvironment.getApplication());
        AdHelper.nativeAd = null;
        AdHelper.interstitialAd = null;
        AdHelper.bannerAd = null;
        AdHelper.isWaitingForNativeAd = false;
        AdHelper.currentActivity = null;
    }

    /**
     * Runs every task queued on the main looper, so posted loads and callbacks complete before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash loads the home native ad; home shows it and my videos shows its banner. */
    private void openScreens(boolean adsExpected) {
        // Only create is needed: the splash's native ad load is what home later shows.
        Robolectric.buildActivity(SplashActivity.class).create();
        idle();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TemplateView nativeView = home.findViewById(R.id.include_ads);
        MyCompressedVideos videos = Robolectric.buildActivity(MyCompressedVideos.class).setup().get();
        idle();
        FrameLayout bannerContainer = videos.findViewById(R.id.ad_container);
        if (adsExpected) {
            assertEquals(View.VISIBLE, nativeView.getVisibility());
            assertNotNull(nativeView.getNativeAd());
            // assertSame proves home shows the very ad the splash cached, not a fresh load.
            assertSame(AdHelper.nativeAd, nativeView.getNativeAd());
            assertEquals(View.VISIBLE, bannerContainer.getVisibility());
            // The banner must be the container's first child.
            assertSame(AdHelper.bannerAd, bannerContainer.getChildAt(0));
        } else {
            assertEquals(View.GONE, nativeView.getVisibility());
            assertNull(AdHelper.nativeAd);
            assertEquals(View.GONE, bannerContainer.getVisibility());
            assertNull(AdHelper.bannerAd);
        }
    }

    @Test
    public void freeUserSeesBannerAndNativeAd() {
        openScreens(true);
    }

    @Test
    public void premiumUserSeesNoAds() {
        // Set before any screen opens, so every load path sees the premium flag.
        CompressorHelper.setSubsPremium(true);
        openScreens(false);
        // A direct interstitial load must be refused for premium as well.
        AdHelper.loadInterstitialAd(RuntimeEnvironment.getApplication());
        idle();
        assertNull(AdHelper.interstitialAd);
    }

    @Test
    public void interstitialShownOnceOnHomeAndCleared() {
        AdHelper.loadInterstitialAd(RuntimeEnvironment.getApplication());
        idle();
        assertNotNull(AdHelper.interstitialAd);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(AdHelper.interstitialAd); // dismissed at once, cleared by AdClearCallback
    }

    private static AppOpenAd appOpenAd() {
        return MyApp.appOpenManager.appOpenAd;
    }

    /**
     * MyApp loads an app-open ad at start; it shows (and is dropped) on return to the
     * foreground and is reloaded; one four hours old is replaced unshown; never for premium.
     */
    @Test
    public void appOpenAdShownOnReturnToForegroundNotForPremium() {
        // Lets the start-up load queued by MyApp complete.
        idle();
        AppOpenAd first = appOpenAd();
        assertNotNull(first);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening home is not a return to the foreground, so the ad stays unshown.
        assertSame(first, appOpenAd());
        // pause, stop and restart imitate leaving and coming back; the ad is shown and its slot is
        // cleared.
        home.pause().stop().restart();
        assertNull(appOpenAd());
        // Idling lets the reload queued after showing fill the slot again.
        idle();
        AppOpenAd second = appOpenAd();
        assertNotNull(second);

        // Moving loadTime back by 14400000 ms (four hours) makes the cached ad count as expired.
        MyApp.appOpenManager.loadTime -= 14400000L;
        home.pause().stop().restart();
        // An expired ad is not shown; the same object stays until the replacement load finishes on
        // the next idle.
        assertSame(second, appOpenAd());
        idle();
        assertNotSame(second, appOpenAd());

        // From here on the user is premium: the third ad stays cached and a return to the
        // foreground does not show it.
        CompressorHelper.setSubsPremium(true);
        AppOpenAd third = appOpenAd();
        home.pause().stop().restart();
        assertSame(third, appOpenAd());
    }
}
