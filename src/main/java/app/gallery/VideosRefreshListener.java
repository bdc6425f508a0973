/*
 * Pull-to-refresh on the videos tab. A refresh during a running load only posts RefreshRunnable
 * kind 1. Otherwise it posts kind 0 and starts a MediaLoadTask on that task's executor.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.ExecutorService;

import app.callbacks.MediaLoadTask;
import app.runnables.ShowRunnable;

/**
 * Pull-to-refresh listener of the videos tab (kind 12, target a SelectionFragment). While a load
 * is running the spinner is only stopped; otherwise the selection is dropped and the videos are
 * loaded again.
 */
public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public VideosRefreshListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        SelectionFragment fragment = (SelectionFragment) target;
        // Checking loading keeps a second load from starting while one is still in progress.
        if (fragment.loading) {
            fragment.requireActivity().runOnUiThread(new RefreshRunnable(this, 1));
            return;
        }
        fragment.requireActivity().runOnUiThread(new RefreshRunnable(this, 0));
        // ShowRunnable kind 26 runs the task's work on that executor and posts its finish to the
        // main thread.
        MediaLoadTask task = new MediaLoadTask(fragment, 2);
        ((ExecutorService) task.executor).execute(new ShowRunnable(task, 26));
    }
}
