// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.RequestMetadata.EMPTY.
package player;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
