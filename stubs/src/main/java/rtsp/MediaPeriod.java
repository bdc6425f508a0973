// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMediaPeriod (its loader wrappers, seek bookkeeping,
// errors and TCP fallback).
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaPeriod {
    private static final long UNSET = -9223372036854775807L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List loaderWrappers = new ArrayList();
    public final List selectedLoadInfos = new ArrayList();
    public final SessionClient client = new SessionClient();
    public PeriodListener listener;
    public Object channelFactory;
    public boolean usingTcp;
    public boolean prepared;
    public boolean notifyDiscontinuity;
    public IOException preparationError;
    public IOException playbackError;
    public int bindRetryCount;
    private long pendingSeekPositionUs = UNSET;
    private long requestedSeekPositionUs = UNSET;
    private long tcpRetrySeekPositionUs = UNSET;

    public static void retryWithTcp(MediaPeriod period) {
        // Only flags TCP and carries over the requested seek; ExoPlayer's retry also rebuilds the
        // loader wrappers.
        period.usingTcp = true;
        period.tcpRetrySeekPositionUs = period.requestedSeekPositionUs;
    }

    public static List getSelectedLoadInfos(MediaPeriod period) {
        return period.selectedLoadInfos;
    }

    public static PeriodListener getListener(MediaPeriod period) {
        return period.listener;
    }

    public static boolean isSeekPending(MediaPeriod period) {
        return period.pendingSeekPositionUs != UNSET;
    }

    public static long pendingSeekPosition(MediaPeriod period) {
        return period.pendingSeekPositionUs;
    }

    public static long requestedSeekPosition(MediaPeriod period) {
        return period.requestedSeekPositionUs;
    }

    public static long tcpRetrySeekPosition(MediaPeriod period) {
        return period.tcpRetrySeekPositionUs;
    }

    public static void clearPendingSeek(MediaPeriod period) {
        period.pendingSeekPositionUs = UNSET;
    }

    public static void clearRequestedSeek(MediaPeriod period) {
        period.requestedSeekPositionUs = UNSET;
    }

    public static void clearTcpRetrySeek(MediaPeriod period) {
        period.tcpRetrySeekPositionUs = UNSET;
    }

    public long bufferedPosition() {
        // Always 0; ExoPlayer reports the buffered position of its sample queues.
        return 0L;
    }

    public void seekTo(long positionUs) {
        requestedSeekPositionUs = positionUs;
        pendingSeekPositionUs = positionUs;
    }

    public void maybeFinishPrepare() {
        // Any wrapper suffices; ExoPlayer waits for a format on every track.
        if (!prepared && !loaderWrappers.isEmpty()) {
            prepared = true;
        }
    }
}
