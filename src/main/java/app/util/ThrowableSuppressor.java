/*
 * Adds a suppressed exception through a method held in SuppressedMethodHolder and skips the call
 * when that method is null; any failure is rethrown without being declared. Also hands out
 * Kotlin's default Random.
 */
package app.util;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Failures, including the null-parameter checks, propagate as thrown rather than being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    public Random createDefault() {
        return Random.Default;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
