// Stand-in for two runnables of outside code that R8 merged (not served here): with a session it
// is FFmpegKit's async execute (the trimmer's); with a native ad loader and request it is the
// Mobile Ads background load that AdHelper posts (sends the request through the loader's remote).
package tasks;

import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import com.arthenica.ffmpegkit.FFmpegSession;

public final class FFmpegExecuteOrAdLoadRunnable implements Runnable {
    private final FFmpegSession session;
    private final com.google.android.gms.ads.AdLoader loader;
    private final w3.y0_2 request;

    public FFmpegExecuteOrAdLoadRunnable(FFmpegSession session) {
        this.session = session;
        this.loader = null;
        this.request = null;
    }

    public FFmpegExecuteOrAdLoadRunnable(com.google.android.gms.ads.AdLoader loader, w3.y0_2 request, int kind, boolean flag) {
        this.session = null;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        if (session != null) {
            new AsyncFFmpegExecuteTask(session).run();
            return;
        }
        try {
            loader.b.S2(w3.U0_2.a(loader.a, request));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
