// Stand-in for ExoPlayer 2.19 (not served here): ProgressiveMediaSource for a local file. The data source
// factory, extractors, DRM manager and load policy are kept but the player reads only the URI.
package source;

import adapters.ExtractorFactoryAdapter;
import drm.DrmManager;
import loadpolicy.LoadErrorPolicy;
import player.MediaEntry;

public final class ProgressiveSource extends MediaSource {
    public final MediaEntry mediaEntry;
    public final Object dataSourceFactory;
    public final ExtractorFactoryAdapter extractorFactory;
    public final DrmManager drmManager;
    public final LoadErrorPolicy loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveSource(MediaEntry mediaEntry, Object dataSourceFactory, ExtractorFactoryAdapter extractorFactory,
                             DrmManager drmManager, LoadErrorPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaEntry.localConfig == null ? null : mediaEntry.localConfig.uri);
        this.mediaEntry = mediaEntry;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmManager = drmManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
