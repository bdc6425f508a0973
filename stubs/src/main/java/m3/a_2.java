// Stand-in for ExoPlayer 2.19 (not served here): Assertions and Log helpers under short names.
package m3;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Log.i */
    public static void B(String tag, String message) {
        Log.i(tag, message);
    }

    /** checkState */
    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull */
    public static Object o(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
