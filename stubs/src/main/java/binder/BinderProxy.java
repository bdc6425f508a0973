// Stand-in for Play services' base binder proxy (interface descriptor and remote binder). Play
// services are not served.
package binder;

import android.os.IBinder;

public class BinderProxy {
    public final String descriptor;
    public final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
