// Stand-in for ExoPlayer 2.19 (not served here): the track selector (a(): release).
package l2;

public final class TrackSelectorPart {
    public boolean released;

    public void a() {
        released = true;
    }
}
