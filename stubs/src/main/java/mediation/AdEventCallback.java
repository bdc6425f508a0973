// Stand-in for the Facebook mediation adapter's event callback (not served).
package mediation;

public interface AdEventCallback {
    void onVideoComplete();
}
