// Stand-in for ExoPlayer 2.19 (not served here): SystemHandlerWrapper, the HandlerWrapper the player
// uses (handler: the wrapped handler; post).
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
