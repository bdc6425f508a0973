// Stand-in for ExoPlayer 2.19 (not served here): MediaItem (the player reads its local configuration).
package player;

public class PlaybackItem {
    public final LocalSettings localConfig;

    public PlaybackItem(String mediaId, ClipSettings clippingConfiguration, LocalSettings localConfig,
                        LiveSettings liveConfiguration, ItemMetadata mediaMetadata, RequestInfo requestMetadata) {
        this.localConfig = localConfig;
    }
}
