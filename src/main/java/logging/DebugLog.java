/*
 * Writes debug lines under the VideoTrimmer tag; String.valueOf turns a null message into the text
 * "null" instead of failing.
 */
package logging;

import android.util.Log;

/** The trimmer's debug log. */
public final class DebugLog {
    private static final String TAG = "VideoTrimmer";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
