// Stand-in for a library host whose dispatcher queues tasks by index. Nothing in the app reaches
// it, so nothing runs the queued tasks and none are kept.
package app.tasks;

import app.jobs.Task;

public class TaskHost {
    public static final class Dispatcher {
        public void enqueue(Task task, int index, boolean immediate) {
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
}
