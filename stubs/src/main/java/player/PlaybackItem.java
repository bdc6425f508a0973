// Stand-in for ExoPlayer 2.19 (not served here): MediaItem: an id, clipping, the local configuration (URI,
// DRM), live settings and metadata.
package player;

public class PlaybackItem {
    public final String mediaId;
    public final ClipSettings clippingConfiguration;
    public final LocalSettings localConfig;
    public final LiveSettings liveConfiguration;
    public final ItemMetadata mediaMetadata;
    public final RequestInfo requestMetadata;

    public PlaybackItem(String mediaId, ClipSettings clippingConfiguration, LocalSettings localConfig,
                        LiveSettings liveConfiguration, ItemMetadata mediaMetadata, RequestInfo requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfig = localConfig;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
