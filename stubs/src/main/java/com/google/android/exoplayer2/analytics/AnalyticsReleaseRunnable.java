// Stand-in for ExoPlayer 2.19 (not served here): DefaultAnalyticsCollector's release step, run on its
// handler (an R8 lambda group; it has no public name); the collector holds nothing to release here.
package com.google.android.exoplayer2.analytics;

public final class AnalyticsReleaseRunnable implements Runnable {
    public AnalyticsReleaseRunnable(DefaultAnalyticsCollector collector, int kind) {
    }

    @Override
    public void run() {
    }
}
