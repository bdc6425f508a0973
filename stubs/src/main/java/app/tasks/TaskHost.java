// Stand-in for a library host whose dispatcher queues tasks by index. Nothing in the app reaches
// it.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import app.jobs.Task;

public class TaskHost {
    public static final class Dispatcher {
        public final List queued = new ArrayList();

        public void enqueue(Task task, int index, boolean immediate) {
            queued.add(task);
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
}
