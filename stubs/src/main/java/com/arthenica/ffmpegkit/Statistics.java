// Stand-in for FFmpegKit (not served here): one progress report of a running session.
package com.arthenica.ffmpegkit;

public final class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    /** Output time reached, in milliseconds. */
    public double getTime() {
        return time;
    }
}
