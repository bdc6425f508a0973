// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspLoaderWrapper (one track's loader and output).
package rtsp;

import extractor.TrackOutput;

public final class LoaderWrapper {
    public final MediaPeriod period;
    public final LoadInfo loadInfo;
    public final int trackId;
    public final Object channelFactory;
    public final TrackOutput trackOutput = new TrackOutput() {
    };
    public boolean canceled;
    public boolean loading;

    public LoaderWrapper(MediaPeriod period, MediaTrack track, int trackId, Object channelFactory) {
        this.period = period;
        this.loadInfo = new LoadInfo(track);
        this.trackId = trackId;
        this.channelFactory = channelFactory;
    }

    public void startLoading() {
        loading = true;
    }

    public void cancelLoad() {
        if (!canceled) {
            loadInfo.loadable.cancelLoad();
            canceled = true;
        }
    }
}
