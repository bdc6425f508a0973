// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspSessionTiming.
package rtsp;

public final class SessionTiming {
    public final long startTimeMs;
    public final long stopTimeMs;

    public SessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }
}
