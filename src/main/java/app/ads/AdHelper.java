/*
 * Static helpers shared by the app's screens: ad loading and display, purchase signature checks,
 * and small file, path and formatting utilities. Every ad load method first asks
 * CompressorHelper.isSubsPremium and loads nothing for premium users. Ads and views pass between
 * screens through static fields: loadBannerAd fills bannerAd, showNativeAd reads nativeAd and
 * records its screen in currentActivity and currentTemplateView, and AdClearCallback empties
 * interstitialAd after use. The native loads build their request by hand and either queue it on a
 * background executor or load it on the calling thread. verifySignature serves PurchaseManager,
 * which rejects any purchase it cannot verify.
 */
package app.ads;

import com.dorneza.reduce.video.size.compressor.R;

import A3.k_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.model.VideoItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.I7;
import com.google.android.gms.internal.ads.Jb;
import com.google.android.gms.internal.ads.e8;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import tasks.FFmpegExecuteOrAdLoadRunnable;

import w3.F_2;
import w3.U0_2;
import w3.r_2;
import w3.x0_2;
import w3.y0_2;

public abstract class AdHelper {
    /**
     * Shared callback, made once in the static block, that empties interstitialAd when the ad it
     * is attached to is dismissed or fails to show.
     */
    public static final AdClearCallback adClearCallback;
    /**
     * Banner created and loaded by loadBannerAd; each call replaces it with a new AdView.
     */
    public static AdView bannerAd;
    /**
     * The picker's banner (picker_banner_ad_unit_id), made by VideoPickerPagerActivity; the
     * progress screen moves it into its own container.
     */
    public static AdView bannerAdView;

    /**
     * Screen and template view of the latest showNativeAd call, overwritten on each call.
     */
    public static Activity currentActivity;
    public static NativeAd currentNativeAd;
    public static TemplateView currentTemplateView;
    public static AdView inlineAdaptiveBanner;
    /**
     * Holds the loaded interstitial; AdClearCallback sets it back to null on dismissal or a failed
     * show, so a shown interstitial is not kept here.
     */
    public static InterstitialAd interstitialAd;
    /**
     * True after showNativeAd found no ad and hid the view, false after it found one.
     */
    public static boolean isWaitingForNativeAd;
    /**
     * One listener instance is reused for every interstitial load, so all loads report to the same
     * place.
     */
    public static final InterstitialAdLoadListener interstitialAdLoadListener;
    /**
     * Read by showNativeAd; it is set to null only when the screen is already destroyed, so an ad
     * that was bound stays here and each later showNativeAd call binds the same ad again.
     */
    public static NativeAd nativeAd;
    /** The native ad loadResultNativeAd gets during a compression, shown on the result screen. */
    public static NativeAd pendingNativeAd;

    static {
        // Both shared callbacks are created when the class loads, so they exist before
        // loadInterstitialAd passes interstitialAdLoadListener to InterstitialAd.load.
        adClearCallback = new AdClearCallback();
        interstitialAdLoadListener = new InterstitialAdLoadListener();
    }

    /**
     * Deletes every existing path in filesToDelete, then the file of the first VideoItem when
     * videoItems is non-null; delete() results are ignored. Any exception, such as a non-String
     * element or an empty videoItems list failing at get(0), is printed and ends the method, so
     * files after the failing point are left in place.
     */
    public static void deleteFiles(ArrayList filesToDelete, ArrayList videoItems) {
        try {
            for (String path : (ArrayList<String>) filesToDelete) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (videoItems != null) {
                new File(((VideoItem) videoItems.get(0)).path).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns milliseconds into a clock string; leftover milliseconds are dropped. Example: 3725000
     * gives 3725 s, so 5 s, 2 min, 1 h and "1:02:05"; 65000 has no hours and gives "01:05". Hours
     * are not wrapped, so 90000000 gives "25:00:00".
     */
    public static String formatDuration(int duration) {
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", Integer.valueOf(hours),
                    Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        return String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * Builds the absolute path of a VideoCompressor folder inside the shared Movies directory. API
     * 29 (Q) is the one level that joins the external storage root with DIRECTORY_MOVIES by hand;
     * every other level asks Environment.getExternalStoragePublicDirectory, so both branches end
     * in ".../Movies/VideoCompressor". The folder is not created here.
     */
    public static String getOutputDirectory() {
        StringBuilder sb;
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            return storageDirectory + "/VideoCompressor";
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        sb = new StringBuilder();
        sb.append(externalStorageDirectory.toString());
        sb.append("/");
        sb.append(Environment.DIRECTORY_MOVIES);
        sb.append("/VideoCompressor");
        return sb.toString();
    }

    /**
     * Uses binary units: 1048576 bytes gives 1.0 and 524288 gives 0.5.
     */
    public static double bytesToMegabytes(long bytes) {
        return bytes / 1024.0 / 1024.0;
    }

    /**
     * Same binary megabytes as bytesToMegabytes, with at most two decimals and trailing zeros
     * dropped: 1572864 gives "1.5 MB", 10485760 gives "10 MB". The ## pattern does not cap the
     * integer part, so 1234567890 gives "1177.38 MB"; the decimal separator follows the default
     * locale.
     */
    public static String formatFileSize(long size) {
        return new DecimalFormat("##.##").format(size / 1024.0 / 1024.0) + " MB";
    }

    /**
     * Called by the splash screen: requests the native ad the home screen shows.
     */
    public static void initialize(Activity activity) {
        // Premium users get no request, since loadHomeNativeAd returns at once for them.
        loadHomeNativeAd(activity);
    }

    /**
     * Premium users get no banner space. Otherwise the banner the screen makes next
     * (bannerAdView) is placed in the container once the container is attached.
     */
    public static void setupBannerContainer(final Activity activity, final FrameLayout adContainer) {
        CompressorHelper.getInstance(activity);
        if (CompressorHelper.isSubsPremium()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // bannerAdView is a static field, so it is read when the posted task runs, not now; a
        // banner assigned between this call and the run is still placed.
        adContainer.post(() -> placeBanner(activity, adContainer, bannerAdView));
    }

    /**
     * Moves a banner into the screen's ad container (a view has one parent) and shows it.
     * Places nothing when there is no banner or the screen is gone.
     */
    public static void placeBanner(Activity activity, FrameLayout adContainer, View banner) {
        if (banner == null || activity.isDestroyed()) {
            return;
        }
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // the banner is first removed from wherever it was.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // Clearing first keeps exactly one child, so placing again swaps the old banner out
        // instead of stacking it.
        adContainer.removeAllViews();
        adContainer.addView(banner);
        adContainer.setVisibility(View.VISIBLE);
    }

    public static void loadBannerAd(Activity activity, FrameLayout adContainer) {
        CompressorHelper.getInstance(activity);
        if (!CompressorHelper.isSubsPremium()) {
            // Each call makes a new AdView and overwrites bannerAd, so bannerAd refers to the
            // banner of the last screen that called this.
            AdHelper.bannerAd = new AdView(activity);
            AdHelper.bannerAd.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
            BaseAdView adView = AdHelper.bannerAd;
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in density-independent pixels: 1080 px at density 2.625 gives 411.
            int deviceWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            int screenHeight = A3.f_2.e(activity, 0);
            AdSize adSize;
            // A -1 from the height lookup falls back to the fixed size AdSize.INVALID.
            if (screenHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // Anchored adaptive banner: height follows the screen width, capped at 15% of the screen height
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int height;
                // Height per width band: 411 dp falls in the last band, round(411 / 320 * 50) =
                // round(64.2) = 64; 700 dp gives round(700 / 728 * 90) = 87; widths 633 to 655 get
                // 81 and 433 to 526 get 68.
                if (deviceWidth > 655) {
                    height = Math.round(deviceWidth / 728.0F * 90.0F);
                } else if (deviceWidth > 632) {
                    height = 81;
                } else if (deviceWidth > 526) {
                    height = Math.round(deviceWidth / 468.0F * 60.0F);
                } else if (deviceWidth > 432) {
                    height = 68;
                } else {
                    height = Math.round(deviceWidth / 320.0F * 50.0F);
                }
                // The 50 floor is applied after the cap, so it wins: a screenHeight of 300 caps at
                // 45, yet the banner is still 50 tall.
                int bannerHeight = Math.max(Math.min(height, maxHeight), 50);
                adSize = new AdSize(deviceWidth, bannerHeight);
            }
            adSize.adaptive = true;
            adView.setAdSize(adSize);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder(8);
            AdRequest request = new AdRequest(adRequestBuilder);
            AdHelper.bannerAd.loadAd(request);
            AdHelper.bannerAd.setAdListener(new BannerAdListener(adContainer, 2, activity));
        } else {
            // Premium users get no banner space.
            adContainer.setVisibility(View.GONE);
        }
    }

    public static void loadInterstitialAd(Context context) {
        AdRequest.Builder adRequestBuilder;

        CompressorHelper.getInstance(context);
        if (!CompressorHelper.isSubsPremium()) {
            adRequestBuilder = new AdRequest.Builder(8);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The loaded interstitial goes to interstitialAdLoadListener, which stores it in interstitialAd.
            InterstitialAd.load(context, context.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, AdHelper.interstitialAdLoadListener);
        }
    }

    /**
     * This method and loadHomeNativeAd differ only in the loaded-ad handler (kind 22 keeps the ad
     * in pendingNativeAd for the result screen, kind 23 in nativeAd for the home screen) and the
     * NativeAdListener mode (0 here, 1 there). Changes to the request must be made in both.
     */
    public static void loadResultNativeAd(Activity activity) {
        CompressorHelper.getInstance(activity);
        if (!CompressorHelper.isSubsPremium()) {
            String adUnitId = activity.getResources().getString(R.string.native_ad_unit_id);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
            adLoaderBuilder.forNativeAd(new CompressorHelper(22));
            adLoaderBuilder.withAdListener(new NativeAdListener(0));
            // If the options cannot be set the error is only logged, and the loader is still built
            // and used without them.
            try {
                F_2 loaderRemote = adLoaderBuilder.b;
                C8 nativeAdOptions = new C8(4, false, -1, false, 1, null, false, 0, 0, false, 0);
                loaderRemote.h3(nativeAdOptions);
            } catch (RemoteException e) {
                k_2.h("Failed to specify native ad options", e);
            }
            AdLoader adLoader = adLoaderBuilder.build();
            x0_2 adRequestBuilder = new x0_2();
            HashSet testDevices = adRequestBuilder.d;
            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            // FacebookExtras.nativeBanner is a static flag, so setting it here is seen by every
            // later reader; its value is copied into the extras bundle, which is stored under the
            // Facebook adapter's class name.
            FacebookExtras.nativeBanner = true;
            Bundle extrasBundle = new Bundle();
            extrasBundle.putBoolean("native_banner", FacebookExtras.nativeBanner);
            String adapterClassName = FacebookAdapter.class.getName();
            adRequestBuilder.b.putBundle(adapterClassName, extrasBundle);
            if (FacebookAdapter.class.equals(AdMobAdapter.class) && extrasBundle.getBoolean("_emulatorLiveAds")) {
                testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            y0_2 adRequest = new y0_2(adRequestBuilder);
            Context applicationContext = adLoader.a;
            I7.a(applicationContext);
            // When both checks come back true, the request is queued on the A3.c_2.b executor and
            // the method returns; otherwise the load below runs on the calling thread.
            if ((Boolean) e8.c.t()) {
                F7 backgroundLoadFlag = I7.ma;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    A3.c_2.b.execute(new FFmpegExecuteOrAdLoadRunnable(adLoader, adRequest, 1, false));
                    return;
                }
            }
            // A RemoteException from the direct load is only logged; the method then ends
            // normally.
            try {
                adLoader.b.S2(U0_2.a(applicationContext, adRequest));
            } catch (RemoteException remoteException) {
                k_2.e("Failed to load ad.", remoteException);
            }
        }
    }

    public static void loadHomeNativeAd(final Activity activity) {
        CompressorHelper.getInstance(activity);
        if (!CompressorHelper.isSubsPremium()) {
            String adUnitId = activity.getResources().getString(R.string.native_ad_unit_id);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
            adLoaderBuilder.forNativeAd(new CompressorHelper(23));
            adLoaderBuilder.withAdListener(new NativeAdListener(1));
            try {
                F_2 loaderRemote = adLoaderBuilder.b;
                C8 nativeAdOptions = new C8(4, false, -1, false, 1, null, false, 0, 0, false, 0);
                loaderRemote.h3(nativeAdOptions);
            } catch (RemoteException e) {
                k_2.h("Failed to specify native ad options", e);
            }
            AdLoader adLoader = adLoaderBuilder.build();
            x0_2 adRequestBuilder = new x0_2();
            HashSet testDevices = adRequestBuilder.d;
            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            FacebookExtras.nativeBanner = true;
            Bundle extrasBundle = new Bundle();
            extrasBundle.putBoolean("native_banner", FacebookExtras.nativeBanner);
            String adapterClassName = FacebookAdapter.class.getName();
            adRequestBuilder.b.putBundle(adapterClassName, extrasBundle);
            if (FacebookAdapter.class.equals(AdMobAdapter.class) && extrasBundle.getBoolean("_emulatorLiveAds")) {
                testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            y0_2 adRequest = new y0_2(adRequestBuilder);
            Context applicationContext = adLoader.a;
            I7.a(applicationContext);
            // As in loadResultNativeAd, passing both checks queues the load on A3.c_2.b and
            // returns before the direct load.
            if ((Boolean) e8.c.t()) {
                F7 backgroundLoadFlag = I7.ma;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    A3.c_2.b.execute(new FFmpegExecuteOrAdLoadRunnable(adLoader, adRequest, 1, false));
                    return;
                }
            }
            try {
                adLoader.b.S2(U0_2.a(applicationContext, adRequest));
            } catch (RemoteException remoteException) {
                k_2.e("Failed to load ad.", remoteException);
            }
        }
    }

    /**
     * Binds nativeAd to the given template view with a white main background, or hides the view
     * when no ad is loaded yet. Each call records activity and templateView in the static current
     * fields before anything else, so they refer to this call's screen even when nothing is shown.
     */
    public static void showNativeAd(Activity activity, TemplateView templateView) {
        currentActivity = activity;
        currentTemplateView = templateView;
        // With an ad, isWaitingForNativeAd becomes false. Without one, the view is hidden and it
        // becomes true.
        if (nativeAd != null) {
            isWaitingForNativeAd = false;
            if (activity.isDestroyed()) {
                // The activity is gone: release the native ad instead of showing it
                Jb loadedNativeAd = (Jb) nativeAd;
                try {
                    // A RemoteException while releasing is logged and the ad is still dropped
                    // below.
                    loadedNativeAd.a.z();
                } catch (RemoteException localException) {
                    k_2.e("", localException);
                }
                // Dropping the ad means the next showNativeAd call finds none, hides its view and
                // sets isWaitingForNativeAd.
                nativeAd = null;
                return;
            }
            try {
                templateView.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle();
                // Styles are set before the ad is bound.
                styles.mainBackgroundColor = new ColorDrawable(Color.WHITE);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        } else {
            isWaitingForNativeAd = true;
            templateView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when signature, Base64-decoded, is a valid SHA1withRSA signature of
     * signedData under the built-in public key. Null or empty data or signature, and a signature
     * that is not valid Base64, give false; an unparsable key gives IOException; a missing RSA or
     * SHA1withRSA provider gives RuntimeException.
     */
    public static boolean verifySignature(String signedData, String signature) throws IOException {
        String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqvif4kd7YrQFBHONs4DxIPRxjHlqVC0YC5xaJZQFRpDyVZNclOiaPxEly7VE97P6/iYDrFszGWGbcP+6UpwF4syDuKVuu3w8+aV+tGu+yKObm9UpJy6mXzgJ5F3vaXn/4tGKJ0wlRQ5Un9BlpNft+Lt7j/7XKJPPlPuH4Pf2MTKo4w8HokJsmG+HnuAd1K5eQvwvZy7QCXhsJ0YZhka0h7ivseunnuH9qUEI8y2hNLw9BaKZHGxhhkNDJEZOuTc9/SZ/Dmh9b84l54uE69WVrfBgKxrbEMrR9PSlxNPM3+rkc+eoE5z2k2rK2+bK+0JKOJOlZrGZ3R5cnGZCWKoGKQIDAQAB";
        boolean verified = false;
        if (!TextUtils.isEmpty(signedData)
                && !TextUtils.isEmpty(base64PublicKey)
                && !TextUtils.isEmpty(signature)) {
            PublicKey publicKey;
            try {
                byte[] decodedKey = Base64.decode(base64PublicKey, 0);
                publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException e) {
                // PurchaseManager.handlePurchases catches this IOException and treats the purchase
                // as unverified.
                throw new IOException("Invalid key specification: " + e);
            }
            byte[] decodedSignature;
            try {
                decodedSignature = Base64.decode(signature, 0);
            } catch (IllegalArgumentException e) {
                return verified;
            }
            try {
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initVerify(publicKey);
                // getBytes uses the platform default charset, so verification depends on
                // signedData being the exact text that was signed.
                sig.update(signedData.getBytes());
                verified = sig.verify(decodedSignature);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException | SignatureException e) {
                // A key or signature that cannot be checked counts as not verified
            }
            return verified;
        }
        return false;
    }
}
