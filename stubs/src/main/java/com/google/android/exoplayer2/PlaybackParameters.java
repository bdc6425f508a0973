// Stand-in for ExoPlayer 2.19 (not served here): PlaybackParameters, an event value (unused here).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
