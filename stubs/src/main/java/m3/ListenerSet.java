// Stand-in for ExoPlayer 2.19 (not served here): ListenerSet over the player's listeners (e: send an event
// to each, d: release, dropping them all).
package m3;

import java.util.List;

public final class ListenerSet {
    public final List listeners;

    public ListenerSet(List listeners) {
        this.listeners = listeners;
    }

    public void e(int eventFlag, ListenerEvent event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public void d() {
        listeners.clear();
    }
}
