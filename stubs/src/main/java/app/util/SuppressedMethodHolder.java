// Stand-in for Kotlin's private holder of Throwable.addSuppressed (looked up by reflection; null
// when absent).
package app.util;

import java.lang.reflect.Method;

public final class SuppressedMethodHolder {
    public static final Method addSuppressedMethod = find();

    private SuppressedMethodHolder() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
