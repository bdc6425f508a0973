// Stand-in for ExoPlayer 2.19 (not served here): StreamVolumeManager (release(): it holds nothing
// here).
package com.google.android.exoplayer2;

public final class StreamVolumeManager {
    public void release() {
    }
}
