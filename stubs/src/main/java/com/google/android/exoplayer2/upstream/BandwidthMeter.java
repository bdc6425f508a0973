// Stand-in for ExoPlayer 2.19 (not served here): BandwidthMeter, with its nested
// EventListener.EventDispatcher (listeners: the registered listeners) and that dispatcher's
// HandlerAndListener entry (listener: the listener; released).
package com.google.android.exoplayer2.upstream;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {
    interface EventListener {
        final class EventDispatcher {
            public final CopyOnWriteArrayList<HandlerAndListener> listeners = new CopyOnWriteArrayList<>();

            public static final class HandlerAndListener {
                public final Object listener;
                public boolean released;

                public HandlerAndListener(Object listener) {
                    this.listener = listener;
                }
            }
        }
    }
}
