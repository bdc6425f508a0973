// Stand-in for ExoPlayer 2.19 (not served here): DrmSessionManager, with the manager for content without DRM.
package drm;

public class DrmManager {
    public static final DrmManager UNSUPPORTED = new DrmManager();
}
