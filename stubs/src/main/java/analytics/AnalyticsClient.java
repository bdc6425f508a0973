// Stand-in for the measurement SDK's analytics connector implementation (`api.client` the
// measurement client). Firebase/measurement is not served.
package analytics;

public class AnalyticsClient extends Analytics {
    public static final class Api {
        public Object client;
    }

    public final Api api = new Api();
}
