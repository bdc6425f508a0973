// Stand-in for ExoPlayer 2.19 (not served here): ProgressiveMediaSource for a local file. The player reads
// only the item's URI; the data source factory, extractors, DRM manager and load policy are not kept.
package source;

import adapters.ExtractorFactoryAdapter;
import drm.DrmManager;
import loadpolicy.LoadErrorPolicy;
import player.MediaEntry;

public final class ProgressiveSource extends MediaSource {
    public ProgressiveSource(MediaEntry mediaEntry, Object dataSourceFactory, ExtractorFactoryAdapter extractorFactory,
                             DrmManager drmManager, LoadErrorPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaEntry.localConfig == null ? null : mediaEntry.localConfig.uri);
    }
}
