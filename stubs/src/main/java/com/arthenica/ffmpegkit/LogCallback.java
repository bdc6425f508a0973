// Stand-in for FFmpegKit (not served here): receives each line ffmpeg logs.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    /**
     * Takes the line as a String here; FFmpegKit's LogCallback receives a Log object.
     */
    void apply(String line);
}
