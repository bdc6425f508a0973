// Stand-in for Google Mobile Ads (not served here): the internal AdRequest built from x0_2.
package w3;

import android.os.Bundle;

import java.util.HashSet;

public final class y0_2 {
    public final Bundle extras;
    public final HashSet testDevices;

    public y0_2(x0_2 builder) {
        this.extras = builder.b;
        this.testDevices = builder.d;
    }
}
