// Stand-in for the measurement SDK's analytics connector (internal to Firebase/measurement, not
// served).
package analytics;

public class Analytics {
}
