// Stand-in for ExoPlayer 2.19 (not served here): AudioAttributes as an event value (unused here).
package audio;

public final class AudioAttrs {
}
