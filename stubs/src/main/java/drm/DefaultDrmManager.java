// Stand-in for ExoPlayer 2.19 (not served here): DefaultDrmSessionManager for one DRM scheme.
package drm;

import java.util.UUID;

public final class DefaultDrmManager extends DrmManager {
    public final UUID scheme;

    public DefaultDrmManager(UUID scheme) {
        this.scheme = scheme;
    }
}
