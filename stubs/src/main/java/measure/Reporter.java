// Stand-in for the measurement SDK's component that owns its log channels (internal to
// Firebase/measurement, not served).
package measure;

import com.google.android.gms.internal.ads.ab;

public class Reporter {
    public static final class Channels {
        public final ab verbose = new ab(2);
        public final ab debug = new ab(3);
        public final ab info = new ab(4);
        public final ab warning = new ab(5);
        public final ab internalWarning = new ab(5);
        public final ab serviceWarning = new ab(5);
        public final ab error = new ab(6);
        public final ab internalError = new ab(6);
        public final ab serviceError = new ab(6);
    }

    private final Channels log = new Channels();

    public Channels getLog() {
        return log;
    }
}
