// Stand-in for FFmpegKit (not served here): the runnable that executes a session on
// FFmpegKitConfig's executor and then calls its complete callback on the same thread.
package com.arthenica.ffmpegkit;

public class AsyncFFmpegExecuteTask implements Runnable {
    public final FFmpegSession session;

    public AsyncFFmpegExecuteTask(FFmpegSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.execute();
        FFmpegSessionCompleteCallback callback = session.getCompleteCallback();
        if (callback != null) {
            callback.apply(session);
        }
    }
}
