// Stand-in for ExoPlayer 2.19 (not served here): the extractors factory wrapped for a progressive source.
package adapters;

import extractor.DefaultExtractors;

public final class ExtractorFactoryAdapter {
    public final DefaultExtractors extractors;
    public final int kind;

    public ExtractorFactoryAdapter(DefaultExtractors extractors, int kind) {
        this.extractors = extractors;
        this.kind = kind;
    }
}
