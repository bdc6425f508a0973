// Stand-in for the measurement SDK's client (`f` queues an operation). Firebase/measurement is not
// served; the operation runs at once.
package com.google.android.gms.internal.measurement;

public class i0_2 {
    public void f(Runnable operation) {
        operation.run();
    }
}
