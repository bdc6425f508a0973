/*
 * Keeps the app's SharedPreferences in static fields and reads and writes the premium flag, the
 * picker's column count and the stored result paths through them. getInstance must run first. It
 * binds prefs, and every helper except isSubsPremium uses prefs without a null check, so they
 * throw NullPointerException if called before it. The same class also serves as the native-ad
 * loaded listener, where kind decides which AdHelper field receives the ad and whether the ad is
 * shown at once.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * The app's preferences: one SharedPreferences file reached through the static fields prefs and
 * preferences (the same object), with helpers for the premium flag, the picker's column count and
 * the paths of the last compression. The int constructor makes the plain object the ads code
 * passes around as a listener.
 */
public final class CompressorHelper implements NativeAd.OnNativeAdLoadedListener {
    public static final String PREFS_NAME = "video_compressor_prefs";
    /** Set only by PurchaseManager once a verified purchase of the lifetime product is seen. */
    public static final String KEY_PREMIUM = "SUBS_PREMIUM";

    public static CompressorHelper instance;
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;

    public final int kind;

    public CompressorHelper(int kind) {
        this.kind = kind;
    }

    /** Binds prefs/preferences to the application's preferences file (the same object each time). */
    public static CompressorHelper getInstance(Context context) {
        // Reassigned on every call. The application context ties the preferences to the
        // application rather than to the calling activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences = prefs;
        if (instance == null) {
            // The shared instance has kind 0, which matches neither listener branch, so it ignores
            // native ads.
            instance = new CompressorHelper(0);
        }
        return instance;
    }

    public static boolean isSubsPremium() {
        // Before getInstance has bound prefs, the user reads as not premium.
        return prefs != null && prefs.getBoolean(KEY_PREMIUM, false);
    }

    /** The lifetime purchase is the only product, so bought and premium are one flag. */
    public static boolean isPurchased() {
        return isSubsPremium();
    }

    public static void setSubsPremium(boolean premium) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    /** Grid columns of the picker (2 portrait, 3 landscape). */
    public static void setColumnCount(int count) {
        prefs.edit().putInt("SPAN_COUNT_RECYCLER", count).apply();
    }

    /** Output paths of the last compression, stored as RESULT_DATA_size and RESULT_DATA_0..n-1. */
    public static ArrayList<String> getResultData() {
        ArrayList<String> paths = new ArrayList<>();
        // A missing size key gives 0 and an empty list. With size 2, the keys RESULT_DATA_0 and
        // RESULT_DATA_1 are read, and a missing entry adds null.
        int size = prefs.getInt("RESULT_DATA_size", 0);
        for (int i = 0; i < size; i++) {
            paths.add(prefs.getString("RESULT_DATA_" + i, null));
        }
        return paths;
    }

    /**
     * As the native-ad loaded listener of AdHelper: kind 22 keeps the ad for the result screen
     * (pendingNativeAd); kind 23 keeps it for the home screen (nativeAd) and shows it at once if
     * the home screen already asked for it (AdHelper.isWaitingForNativeAd).
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (kind == 22) {
            AdHelper.pendingNativeAd = nativeAd;
        } else if (kind == 23) {
            AdHelper.nativeAd = nativeAd;
            // If no activity is recorded, the ad only waits in nativeAd for a later request.
            if (AdHelper.isWaitingForNativeAd && AdHelper.currentActivity != null) {
                AdHelper.showNativeAd(AdHelper.currentActivity, AdHelper.currentTemplateView);
            }
        }
    }
}
