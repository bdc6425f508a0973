// Stand-in for DataTransport's WorkScheduler (Firebase DataTransport, not served). Nothing in the app reaches it.
package app.work;

public interface WorkStore {
}
