// Stand-in for ExoPlayer 2.19 (not served here): the event sent when the player could not release in time:
// each listener hears a player error.
package g1;

import m3.ListenerEvent;
import player.PlaybackError;
import player.PlayerListener;

public final class i_2 implements ListenerEvent {
    public i_2(int kind) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onPlayerError(new PlaybackError("Player release timed out."));
    }
}
