// Stand-in for ExoPlayer 2.19 (not served here): the ListenerSet event ExoPlayerImpl sends when the
// player could not release in time (an R8 lambda group; it has no public name): each listener
// hears a player error.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ReleaseTimeoutEvent implements ListenerSet.Event<Player.Listener> {
    public ReleaseTimeoutEvent(int kind) {
    }

    @Override
    public void invoke(Player.Listener listener) {
        // ExoPlayer sends an ExoPlaybackException with the timeout error code instead.
        listener.onPlayerError(new PlaybackException("Player release timed out."));
    }
}
