// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspTrackTiming.
package rtsp;

import android.net.Uri;

public final class TrackTiming {
    public final long timestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public TrackTiming(long timestamp, int sequenceNumber, Uri uri) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }
}
