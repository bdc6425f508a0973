// Stand-in for Play Core's service connection manager (pending tasks, connect count, handler).
// Play In-App Review is not served here; there is no store service to bind, so the posted work runs
// on the main looper.
package service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import logging.ServiceLogger;

public final class ServiceSession {
    public final Object lock = new Object();
    public final List pendingTasks = new ArrayList();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final ServiceLogger logger;
    private Handler handler;

    public ServiceSession(ServiceLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }
}
