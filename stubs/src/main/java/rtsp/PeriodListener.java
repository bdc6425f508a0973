// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMediaPeriod's session listener.
package rtsp;

public interface PeriodListener {
    void onSeekingUnsupported();

    void onTimingRefreshed(SessionTiming timing);
}
