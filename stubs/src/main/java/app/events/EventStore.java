// Stand-in for DataTransport's EventStore (Firebase DataTransport, not served). Nothing in the app reaches it.
package app.events;

public interface EventStore {
}
