// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): DataSpec (what to read).
package upstream;

/**
 * Empty here; ExoPlayer's DataSpec holds the uri, position and length.
 */
public final class DataSpec {
}
