// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): a track's description.
package extractor;

public final class TrackInfo {
}
