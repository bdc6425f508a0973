// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspTrackTiming.
package rtsp;

import android.net.Uri;

public final class TrackTiming {
    public long timestamp;
    public int sequenceNumber;
    public Uri uri;
}
