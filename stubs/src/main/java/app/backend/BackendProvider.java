// Stand-in for DataTransport's BackendRegistry (Firebase DataTransport, not served). Nothing in the app reaches it.
package app.backend;

public interface BackendProvider {
}
