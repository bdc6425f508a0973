// Stand-in for Play services' logging service binder proxy. Not served.
package service;

import android.os.IBinder;

public class LoggingServiceProxy extends binder.BinderProxy {
    public LoggingServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
