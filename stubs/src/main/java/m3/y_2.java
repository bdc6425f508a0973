// Stand-in for ExoPlayer 2.19 (not served here): HandlerWrapper (a: the handler; c: post).
package m3;

import android.os.Handler;

public final class y_2 {
    public final Handler a;

    public y_2(Handler a) {
        this.a = a;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
