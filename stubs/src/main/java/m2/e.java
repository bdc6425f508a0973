// Stand-in for ExoPlayer 2.19 (not served here): DefaultAnalyticsCollector (z: its handler).
package m2;

import m3.y_2;

public final class e {
    public final y_2 z;

    public e(y_2 z) {
        this.z = z;
    }
}
