// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspUdpUnsupportedTransportException.
package rtsp;

import playback.PlaybackException;

public final class UnsupportedTransportException extends PlaybackException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
