// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspClient (its session state).
package rtsp;

public final class SessionClient {
    public int state;
}
