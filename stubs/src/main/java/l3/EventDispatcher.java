// Stand-in for ExoPlayer 2.19 (not served here): BandwidthMeter.EventListener.EventDispatcher (s: the
// registered listeners).
package l3;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList<e> s = new CopyOnWriteArrayList<>();
}
