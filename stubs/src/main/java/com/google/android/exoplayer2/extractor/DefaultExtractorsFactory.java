// Stand-in for ExoPlayer 2.19 (not served here): DefaultExtractorsFactory (nothing is extracted here).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
