// Stand-in for DataTransport's Scheduler interface (Firebase DataTransport, not served).
package app.scheduler;

public interface Scheduler {
}
