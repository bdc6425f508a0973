// Stand-in for ExoPlayer 2.19 (not served here): PlaybackException, the error a player reports.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    /**
     * No error code here; ExoPlayer's PlaybackException carries one, given to its constructor.
     */
    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
