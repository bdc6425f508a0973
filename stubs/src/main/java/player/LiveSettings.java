// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.LiveConfiguration (offsets and speeds).
package player;

public final class LiveSettings {
    public LiveSettings(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}
