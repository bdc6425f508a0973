// Stand-in for Play Core's TaskCompletionSource: completes its task. Play Core is not served here.
package com.google.android.gms.tasks;

public class TaskSource {
    public final ResultTask task = new ResultTask();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
