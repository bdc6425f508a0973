// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMediaPeriod's posted steps (0: a format changed,
// 1: tracks ended); both re-check whether the period is prepared.
package rtsp;

public final class PeriodRunnable implements Runnable {
    public final MediaPeriod period;

    public PeriodRunnable(MediaPeriod period, int kind) {
        this.period = period;
    }

    @Override
    public void run() {
        period.maybeFinishPrepare();
    }
}
