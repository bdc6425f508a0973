// Stand-in for FFmpegKit (not served here): receives ffmpeg's progress as it runs.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
