// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): HlsMediaPlaylist.Segment (start relative to the playlist and
// duration).
package playlist;

public final class Segment {
    public final long relativeStart;
    public final long duration;

    public Segment(long relativeStart, long duration) {
        this.relativeStart = relativeStart;
        this.duration = duration;
    }
}
