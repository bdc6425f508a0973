// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.ClippingConfiguration.
package player;

public final class ClipSettings {
    public ClipSettings(ClipSettingsBuilder builder) {
    }
}
