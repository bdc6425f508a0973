// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMessageChannel (closed flag and its message listener).
package rtsp;

public final class MessageChannel {
    public boolean closed;
    public Object messageListener;
}
