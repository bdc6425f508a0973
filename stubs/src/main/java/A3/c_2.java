// Stand-in for Google Mobile Ads (not served here): the SDK's background executor (b).
package A3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final Executor b = Executors.newCachedThreadPool();
}
