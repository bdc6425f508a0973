// Stand-in for a library task a dispatcher queues. Nothing in the app reaches it.
package app.jobs;

public class Task {
}
