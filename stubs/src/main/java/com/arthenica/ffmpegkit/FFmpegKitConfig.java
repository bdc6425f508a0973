// Stand-in for FFmpegKit (not served here): FFmpegKitConfig, the executor that async sessions run
// on and the cancel call. Sessions run Debian's /usr/bin/ffmpeg (see FFmpegSession).
package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKitConfig {
    public static final ExecutorService asyncExecutorService = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-session");
        thread.setDaemon(true);
        return thread;
    });

    /** Sessions whose ffmpeg process is running. */
    public static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();

    private FFmpegKitConfig() {
    }

    /** Cancels every running session (the callers pass id 0, which means all of them). */
    public static void nativeFFmpegCancel(long sessionId) {
        // Any id cancels all here; FFmpegKit cancels only that session unless the id is 0.
        for (FFmpegSession session : running) {
            session.cancel();
        }
    }
}
