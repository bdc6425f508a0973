// Stand-in for ExoPlayer 2.19 (not served here): VideoSize, an event value (unused here).
package video;

public final class VideoSizeInfo {
}
