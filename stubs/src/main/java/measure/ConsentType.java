// Stand-in for the measurement SDK's consent types (internal to Firebase/measurement, not served).
package measure;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
