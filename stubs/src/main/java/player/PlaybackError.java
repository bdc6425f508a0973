// Stand-in for ExoPlayer 2.19 (not served here): PlaybackException, the error a player reports.
package player;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }

    public PlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
