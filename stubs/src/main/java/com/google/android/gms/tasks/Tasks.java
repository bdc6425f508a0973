// Stand-in for Play services' Tasks helper (an already failed task). Play services are not served here.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task forException(Exception exception) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(exception);
        return source.task;
    }
}
