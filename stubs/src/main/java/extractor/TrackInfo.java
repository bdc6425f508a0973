// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): a track's id and type.
package extractor;

public final class TrackInfo {
    public final int id;
    public final int type;

    public TrackInfo(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
