// Stand-in for Play services' logging client (its service is a LoggingServiceProxy). Not served.
package service;

public class LoggingClient extends client.ServiceClient {
    public LoggingClient(LoggingServiceProxy proxy) {
        this.service = proxy;
    }
}
