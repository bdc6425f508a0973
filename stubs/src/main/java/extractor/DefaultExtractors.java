// Stand-in for ExoPlayer 2.19 (not served here): DefaultExtractorsFactory (nothing is extracted here).
package extractor;

public final class DefaultExtractors {
}
