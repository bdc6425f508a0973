// Stand-in for ExoPlayer 2.19 (not served here): PlaybackParameters, an event value (unused here).
package player;

public final class PlaybackParams {
}
