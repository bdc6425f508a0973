// Stand-in for Play services' RemoteCall (`accept(client, taskSource)`). Play services are not
// served.
package remote;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
