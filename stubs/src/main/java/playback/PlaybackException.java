// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): RtspPlaybackException.
package playback;

import java.io.IOException;

public class PlaybackException extends IOException {
    public PlaybackException(String message) {
        super(message);
    }

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
