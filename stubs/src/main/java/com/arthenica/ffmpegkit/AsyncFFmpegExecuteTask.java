// Stand-in for FFmpegKit (not served here): the runnable that executes a session on
// FFmpegKitConfig's executor and then calls its complete callback on the same thread.
package com.arthenica.ffmpegkit;

public class AsyncFFmpegExecuteTask implements Runnable {
    public final FFmpegSession ffmpegSession;

    public AsyncFFmpegExecuteTask(FFmpegSession ffmpegSession) {
        this.ffmpegSession = ffmpegSession;
    }

    @Override
    public void run() {
        ffmpegSession.execute();
        FFmpegSessionCompleteCallback callback = ffmpegSession.getCompleteCallback();
        // Callback exceptions propagate here; FFmpegKit catches and logs them.
        if (callback != null) {
            callback.apply(ffmpegSession);
        }
    }
}
