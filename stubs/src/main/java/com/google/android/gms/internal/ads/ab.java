// Stand-in for the measurement SDK's log channel (internal to Firebase/measurement, not served):
// writes the message and its arguments to the Android log at the channel's priority.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ab {
    public final int priority;

    public ab(int priority) {
        this.priority = priority;
    }

    public void g(String message) {
        Log.println(priority, "FA", message);
    }

    public void f(Object arg, String message) {
        Log.println(priority, "FA", message + ", " + arg);
    }

    public void e(Object arg1, Object arg2, String message) {
        Log.println(priority, "FA", message + ", " + arg1 + ", " + arg2);
    }

    public void h(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ", " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
