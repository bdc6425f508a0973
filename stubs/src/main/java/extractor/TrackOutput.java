// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): TrackOutput.
package extractor;

public interface TrackOutput {
}
