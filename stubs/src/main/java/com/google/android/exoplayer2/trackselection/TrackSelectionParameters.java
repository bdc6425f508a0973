// Stand-in for ExoPlayer 2.19 (not served here): TrackSelectionParameters, an event value (unused here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionParameters {
}
