// Stand-in for Play Core's Tasks helper (an already failed task). Play Core is not served here.
package com.google.android.gms.tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static ResultTask forFailure(Exception exception) {
        TaskSource source = new TaskSource();
        source.setException(exception);
        return source.task;
    }
}
