/*
 * Each task gets its own fixed pool with the given number of threads, made at construction.
 * execute() runs there and onFinished() follows on the main thread. The pool's threads stay alive
 * until shutdown() is called after the last queued run.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A job in two parts: execute() runs on the task's own background executor, onFinished() then
 * runs on the main thread. Callers queue it as new ShowRunnable(task, 26) on task.executor.
 */
public abstract class BaseTask {
    /** Background threads for this task (an ExecutorService). */
    public final Executor executor;

    public BaseTask(int threads) {
        // newFixedThreadPool throws IllegalArgumentException when threads is 0 or negative.
        this.executor = Executors.newFixedThreadPool(threads);
    }

    /** The background part. */
    public abstract void execute();

    /** The main-thread part, after execute() returned. */
    public void onFinished() {
    }

    /** Lets the executor's threads end once the queued work is done. */
    public void shutdown() {
        ((ExecutorService) executor).shutdown();
    }
}
