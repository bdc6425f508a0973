// Stand-in for ExoPlayer 2.19 (not served here): CueGroup, an event value (unused here).
package text;

public final class CueBatch {
}
