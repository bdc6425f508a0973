// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): a track's event listener.
package support;

public interface EventListener {
}
