// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): a small pool of reusable objects
// (nothing takes from it or returns to it here).
package rtsp;

public final class ObjectPool {
    public ObjectPool(int capacity) {
    }
}
