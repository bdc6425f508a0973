// Stand-in for ExoPlayer 2.19 (not served here): DefaultMediaSourceFactory: a source for an item's URI.
package player;

import source.MediaSource;

public final class MediaSourceFactory {
    public MediaSource createMediaSource(PlaybackItem item) {
        return new MediaSource(item.localConfig == null ? null : item.localConfig.uri);
    }
}
