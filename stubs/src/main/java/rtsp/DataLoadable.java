// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtpDataLoadable.
package rtsp;

import upstream.Loadable;

public final class DataLoadable implements Loadable {
    public final MediaTrack track;

    public DataLoadable(MediaTrack track) {
        this.track = track;
    }

    public void setTimestamp(long timestamp) {
    }

    public void setSequenceNumber(int sequenceNumber) {
    }

    public void seek(long positionUs, long timestamp) {
    }

    /**
     * Empty; ExoPlayer's version reads RTP data here until canceled.
     */
    @Override
    public void load() {
    }

    @Override
    public void cancelLoad() {
    }
}
