// Stand-in for ExoPlayer 2.19 (not served here): Util.SDK_INT.
package platform;

import android.os.Build;

public final class PlatformInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
