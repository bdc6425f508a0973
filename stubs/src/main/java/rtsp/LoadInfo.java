// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspLoaderWrapper's load info (the loadable and its track).
package rtsp;

import android.net.Uri;

public final class LoadInfo {
    public final MediaTrack track;
    public final DataLoadable loadable;

    public LoadInfo(MediaTrack track) {
        this.track = track;
        this.loadable = new DataLoadable(track);
    }

    public Uri trackUri() {
        return track.uri;
    }
}
