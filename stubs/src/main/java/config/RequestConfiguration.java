// Stand-in for Google Mobile Ads (not served here): RequestConfiguration (the test device ids).
package config;

import java.util.List;

public class RequestConfiguration {
    public RequestConfiguration(List<String> testDeviceIds) {
    }
}
