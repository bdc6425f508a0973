// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerImplInternal; x() releases it (stops the
// player's clock and pending work) and reports whether that succeeded.
package l2;

import player.VideoPlayer;

public final class PlaybackLoop {
    public final VideoPlayer player;

    public PlaybackLoop(VideoPlayer player) {
        this.player = player;
    }

    public boolean x() {
        player.releaseInternal();
        return true;
    }
}
