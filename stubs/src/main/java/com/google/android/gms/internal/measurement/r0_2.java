// Stand-in for the measurement SDK's log-event operation (origin, name, parameters). Firebase/
// measurement is not served; running it writes the event to the Android log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class r0_2 implements Runnable {
    public final String origin;
    public final String name;
    public final Bundle params;

    public r0_2(i0_2 client, String origin, String name, Bundle params) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("FA", "logEvent " + origin + " " + name + " " + params);
    }
}
