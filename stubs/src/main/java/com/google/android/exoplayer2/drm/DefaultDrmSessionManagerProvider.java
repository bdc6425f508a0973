// Stand-in for ExoPlayer 2.19 (not served here): DefaultDrmSessionManagerProvider (createManager: a DRM
// session manager for an item's DRM configuration).
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {
    private DefaultDrmSessionManagerProvider() {
    }

    public static DefaultDrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        // The configuration is ignored and a bare manager comes back; ExoPlayer builds the manager
        // from it.
        return new DefaultDrmSessionManager();
    }
}
