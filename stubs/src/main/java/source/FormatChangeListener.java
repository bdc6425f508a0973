// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): the listener told when an upstream format changes.
package source;

public interface FormatChangeListener {
    void onFormatChanged();
}
