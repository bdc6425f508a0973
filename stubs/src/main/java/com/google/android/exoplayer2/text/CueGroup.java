// Stand-in for ExoPlayer 2.19 (not served here): CueGroup (EMPTY_TIME_ZERO: the empty group at time
// zero; also an event value, unused here).
package com.google.android.exoplayer2.text;

public final class CueGroup {
    public static final CueGroup EMPTY_TIME_ZERO = new CueGroup();
}
