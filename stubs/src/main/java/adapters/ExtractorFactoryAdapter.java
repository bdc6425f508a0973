// Stand-in for ExoPlayer 2.19 (not served here): the extractors factory wrapped for a progressive source.
package adapters;

import extractor.DefaultExtractors;

public final class ExtractorFactoryAdapter {
    public ExtractorFactoryAdapter(DefaultExtractors extractors, int kind) {
    }
}
