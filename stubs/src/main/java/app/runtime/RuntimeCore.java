// Stand-in for DataTransport's TransportRuntime (Firebase DataTransport, not served). Nothing in the app reaches it.
package app.runtime;

public final class RuntimeCore {
}
