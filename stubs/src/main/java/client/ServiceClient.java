// Stand-in for Google Play services (not served here): the client of a remote service, as the
// Mobile Ads settings hold it (getService = the service's interface, set by a subclass).
package client;

public class ServiceClient {
    protected Object service;

    public Object getService() {
        return service;
    }
}
