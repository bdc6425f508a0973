// Stand-in for ExoPlayer 2.19 (not served here): DrmSessionManager, with the manager for content
// without DRM (DRM_UNSUPPORTED).
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
