// Stand-in for ExoPlayer 2.19 (not served here): VideoSize, an event value (unused here).
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
