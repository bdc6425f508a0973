// Stand-in for ExoPlayer 2.19 (not served here): TrackSelector (release(): it holds nothing here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelector {
    public void release() {
    }
}
