/*
 * Uses the same tag as DebugLog but logs at verbose level; a null message is logged as "null".
 */
package logging;

import android.util.Log;

/** The trimmer's verbose log. */
public final class LogUtil {
    private static final String TAG = "VideoTrimmer";

    private LogUtil() {
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
