// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): TrackGroup.
package source;

/**
 * Empty here; ExoPlayer's TrackGroup holds the group's track formats.
 */
public final class TrackGroup {
}
