// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.DrmConfiguration.
package player;

import java.util.UUID;

public class DrmConfig {
    public final UUID scheme;
    public final Object licenseUri;

    public DrmConfig(UUID scheme, Object licenseUri) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
    }
}
