// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): a small pool of reusable objects.
package rtsp;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final int capacity;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object acquire() {
        return items.poll();
    }

    public synchronized boolean release(Object item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.push(item);
        return true;
    }
}
