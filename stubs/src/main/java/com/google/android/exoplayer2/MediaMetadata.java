// Stand-in for ExoPlayer 2.19 (not served here): MediaMetadata (EMPTY; also an event value, unused
// here).
package com.google.android.exoplayer2;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
