// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspLoaderWrapper (one track's loader and output).
package rtsp;

import extractor.TrackOutput;

public final class LoaderWrapper {
    public final LoadInfo loadInfo;
    public final TrackOutput trackOutput = new TrackOutput() {
    };
    public boolean canceled;

    public LoaderWrapper(MediaPeriod period, MediaTrack track, int trackId, Object channelFactory) {
        this.loadInfo = new LoadInfo(track);
    }

    /**
     * Loads nothing; ExoPlayer's wrapper starts its loader here.
     */
    public void startLoading() {
    }

    public void cancelLoad() {
        if (!canceled) {
            loadInfo.loadable.cancelLoad();
            canceled = true;
        }
    }
}
