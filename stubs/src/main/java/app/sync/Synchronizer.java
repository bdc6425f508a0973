// Stand-in for DataTransport's SynchronizationGuard (Firebase DataTransport, not served). Nothing in the app reaches it.
package app.sync;

public interface Synchronizer {
}
