// Stand-in for ExoPlayer 2.19 (not served here): ListenerSet.Event, one event for one listener.
package m3;

public interface ListenerEvent {
    void invoke(Object listener);
}
