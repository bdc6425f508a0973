// Stand-in for ExoPlayer 2.19 (not served here): ListenerSet, the player's listeners (add; sendEvent:
// send an event to each at once; release: drop them all), with its nested Event, one event for
// one listener.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        // The flag is ignored and listeners run at once, where ExoPlayer queues the event first.
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }

    public void release() {
        listeners.clear();
    }

    public interface Event<T> {
        void invoke(T listener);
    }
}
