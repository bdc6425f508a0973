package app.ui;

import app.concurrent.Producer;
import app.events.ResultHandler;
import app.jobs.Task;
import app.playback.Payload;
import app.playback.Receiver;
import app.tasks.TaskHost;

/**
 * Small class used to run some actions: it either delivers a pair of payloads
 * with its index to a {@link Receiver}, or enqueues a task on a host's
 * dispatcher at the following index.
 */
public final class ActionRunner implements ResultHandler, Producer {
    public final Object first;
    public final Object second;

    public final int index;

    /**
     * The fields are untyped, so the method that runs decides the types. produce needs a TaskHost
     * and a Task, and handle needs two Payloads.
     */
    public ActionRunner(Object first, int index, Object second) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * This constructor feeds handle: both payloads go to the Receiver together with index.
     */
    public ActionRunner(int index, Payload payload, Payload epochResult) {
        this.index = index;
        this.first = payload;
        this.second = epochResult;
    }

    // Process the pair of arguments to deliver the result
    @Override
    public void handle(Object object) {
        ((Receiver)object).deliverPair(this.index, (Payload) this.first, (Payload) this.second);
    }

    /**
     * The task is queued at index + 1, the slot after this runner's own. The method always returns
     * null.
     */
    @Override
    public Object produce() {
        ((TaskHost)this.first).dispatcher.enqueue((Task)this.second, this.index + 1, false);

        return null;
    }
}
