// Stand-in for ExoPlayer 2.19 (not served here): Log (i: to Android's log).
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
