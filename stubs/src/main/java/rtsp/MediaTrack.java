// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMediaTrack (its URI).
package rtsp;

import android.net.Uri;

public final class MediaTrack {
    public Uri uri;
}
