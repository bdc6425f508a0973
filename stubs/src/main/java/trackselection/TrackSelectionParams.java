// Stand-in for ExoPlayer 2.19 (not served here): TrackSelectionParameters, an event value (unused here).
package trackselection;

public final class TrackSelectionParams {
}
