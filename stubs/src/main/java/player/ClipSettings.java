// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.ClippingConfiguration.
package player;

public final class ClipSettings {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClipSettings(ClipSettingsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
