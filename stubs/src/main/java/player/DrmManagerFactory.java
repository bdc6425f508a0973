// Stand-in for ExoPlayer 2.19 (not served here): DefaultDrmSessionManagerProvider: a DRM session manager
// for an item's DRM configuration.
package player;

import drm.DefaultDrmManager;

public final class DrmManagerFactory {
    private DrmManagerFactory() {
    }

    public static DefaultDrmManager create(DrmConfig drmConfig) {
        return new DefaultDrmManager();
    }
}
