// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.ClippingConfiguration.Builder (whole item).
package player;

public final class ClipSettingsBuilder {
    public long startPositionMs = 0L;
    public long endPositionMs = Long.MIN_VALUE;
}
