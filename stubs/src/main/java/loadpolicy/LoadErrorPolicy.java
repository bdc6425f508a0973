// Stand-in for ExoPlayer 2.19 (not served here): DefaultLoadErrorHandlingPolicy.
package loadpolicy;

public final class LoadErrorPolicy {
    public LoadErrorPolicy(boolean flag) {
    }
}
