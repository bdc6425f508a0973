// Stand-in for FFmpegKit (not served here): one progress report of a running session.
package com.arthenica.ffmpegkit;

public final class Statistics {
    private final long sessionId;
    private final double time;
    private final long size;

    public Statistics(long sessionId, double time, long size) {
        this.sessionId = sessionId;
        this.time = time;
        this.size = size;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Output time reached, in milliseconds. */
    public double getTime() {
        return time;
    }

    /** Bytes written so far. */
    public long getSize() {
        return size;
    }
}
