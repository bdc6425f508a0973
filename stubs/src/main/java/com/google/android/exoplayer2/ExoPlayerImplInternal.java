// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerImplInternal; release() releases it (stops
// the player's clock and pending work) and reports whether that succeeded.
package com.google.android.exoplayer2;

public final class ExoPlayerImplInternal {
    public final ExoPlayerImpl player;

    public ExoPlayerImplInternal(ExoPlayerImpl player) {
        this.player = player;
    }

    /**
     * Always true here; ExoPlayer's returns false when the release times out.
     */
    public boolean release() {
        player.releaseInternal();
        return true;
    }
}
