// Stand-in for ExoPlayer 2.19 (not served here): DefaultMediaSourceFactory: a source for an item's URI.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultMediaSourceFactory {
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // An item without a local configuration gives a null URI; ExoPlayer throws.
        return new MediaSource(mediaItem.localConfiguration == null ? null : mediaItem.localConfiguration.uri);
    }
}
