// Stand-in for ExoPlayer 2.19 (not served here): the track selector (a(): release; it holds nothing
// here).
package l2;

public final class TrackSelectorPart {
    public void a() {
    }
}
