// Stand-in for Google Mobile Ads (not served here): InterstitialAd. a loads one: the load completes on the main looper with a
// plain interstitial (ea) through the callback; b shows it.
package B3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ea;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, p3.e request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new ea()));
    }

    public abstract void b(Activity activity);
}
