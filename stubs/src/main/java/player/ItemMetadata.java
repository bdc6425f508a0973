// Stand-in for ExoPlayer 2.19 (not served here): MediaMetadata.EMPTY.
package player;

public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}
