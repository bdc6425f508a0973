// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Format (a track's format).
package format;

public final class Format {
}
