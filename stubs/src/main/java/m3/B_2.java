// Stand-in for ExoPlayer 2.19 (not served here): Util (a: SDK_INT, e_2: device debug info).
package m3;

import android.os.Build;

public final class B_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e_2 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    private B_2() {
    }
}
