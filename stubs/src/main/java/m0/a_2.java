// Stand-in for androidx.privacysandbox's AdServicesInfo (`a()` the AdServices extension version).
// Not served; nothing in the app reaches it.
package m0;

import android.os.ext.SdkExtensions;

public final class a_2 {
    public static final a_2 a = new a_2();

    public int a() {
        try {
            return SdkExtensions.getExtensionVersion(1000000);
        } catch (RuntimeException | LinkageError e) {
            return 0;
        }
    }
}
