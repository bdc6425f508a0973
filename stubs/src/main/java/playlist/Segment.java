// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): HlsMediaPlaylist.Segment (start relative to the playlist and
// duration).
package playlist;

public final class Segment {
    public long relativeStart;
    public long duration;
}
