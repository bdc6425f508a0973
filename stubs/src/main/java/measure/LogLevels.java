// Stand-in for the measurement SDK's log-level switch map (internal to Firebase/measurement, not
// served): level ordinal -> case (1 verbose, 2 error, 3 warning, 4 debug, 5 info).
package measure;

public final class LogLevels {
    public static final int[] mapping = {1, 2, 3, 4, 5};

    private LogLevels() {
    }
}
