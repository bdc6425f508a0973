// Stand-in for ExoPlayer 2.19 (not served here): ProgressiveMediaSource for a local file. The player
// reads only the item's URI; the data source factory, extractors, DRM manager and load policy are
// not kept.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource extends MediaSource {
    public ProgressiveMediaSource(MediaItem mediaItem, Object dataSourceFactory, BundledExtractorsAdapterFactory extractorFactory,
                                  DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                  int continueLoadingCheckIntervalBytes) {
        // An item without a local configuration gives a null URI here; ExoPlayer's constructor
        // throws instead.
        super(mediaItem.localConfiguration == null ? null : mediaItem.localConfiguration.uri);
    }
}
