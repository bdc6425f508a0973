// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspSessionTiming.
package rtsp;

public final class SessionTiming {
}
