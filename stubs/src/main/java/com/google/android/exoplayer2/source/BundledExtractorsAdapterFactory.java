// Stand-in for ExoPlayer 2.19 (not served here): the ProgressiveMediaExtractor.Factory that
// ProgressiveMediaSource.Factory makes from an extractors factory, giving a BundledExtractorsAdapter
// over it (an R8 lambda group; it has no public name).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class BundledExtractorsAdapterFactory {
    public BundledExtractorsAdapterFactory(DefaultExtractorsFactory extractorsFactory, int kind) {
    }
}
