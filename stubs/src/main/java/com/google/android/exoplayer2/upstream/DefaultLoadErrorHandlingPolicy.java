// Stand-in for ExoPlayer 2.19 (not served here): DefaultLoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
    public DefaultLoadErrorHandlingPolicy(boolean flag) {
    }
}
