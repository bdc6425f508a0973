// Stand-in for two merged runnables of outside code (not served here): with a session it is
// FFmpegKit's async execute task (the trimmer's); with a native ad loader and request it is the
// Mobile Ads background load that AdHelper posts (sends the request through the loader's remote).
package k4;

import r1.b_2;
import tasks.AsyncFFmpegExecuteTask;

public final class m_2 implements Runnable {
    private final b_2 session;
    private final com.google.android.gms.ads.AdLoader loader;
    private final w3.y0_2 request;

    public m_2(b_2 session) {
        this.session = session;
        this.loader = null;
        this.request = null;
    }

    public m_2(com.google.android.gms.ads.AdLoader loader, w3.y0_2 request, int kind, boolean flag) {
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
