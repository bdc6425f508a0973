// Stand-in for Google Mobile Ads (not served here): the SDK's log helper (e = error, h = warning, i = info), used for remote call failures.
package A3;

import android.util.Log;

public final class k_2 {
    private static final String TAG = "Ads";

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.i(TAG, message, error);
    }
}
