/*
 * Dispatches one queued job by kind. Kinds 20 to 23 cast target to the screen or wrapper they act
 * on and return. Every other kind falls to the default branch, which treats target as a BaseTask.
 * A target of the wrong type for its kind throws ClassCastException.
 */
package app.runnables;

import android.os.Handler;
import android.os.Looper;

import app.stream.TypedWrapper;
import app.tasks.BaseTask;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MyCompressedVideos;

import app.gallery.MediaListFragment;

/**
 * Small jobs posted to a thread, chosen by kind:
 * 20 shows the options screen's guide (target CompressOptionsActivity),
 * 21 empties MyCompressedVideos' list and redraws it (target MyCompressedVideos),
 * 22 stops MyCompressedVideos' refresh spinner (target its refresh TypedWrapper),
 * 23 stops the albums tab's refresh spinner (target its refresh TypedWrapper),
 * 26 runs a BaseTask: execute() on the calling (background) thread, then onFinished() on the
 * main thread (target the task).
 */
public final class ShowRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ShowRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                ((CompressOptionsActivity) target).showGuide();
                return;
            case 21: {
                MyCompressedVideos activity = (MyCompressedVideos) target;
                // The list is emptied even when adapter is null; only the redraw is skipped.
                activity.videoList.clear();
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 22:
                ((MyCompressedVideos) ((TypedWrapper) target).target).swipeRefresh.setRefreshing(false);
                return;
            case 23:
                ((MediaListFragment) ((TypedWrapper) target).target).swipeRefresh.setRefreshing(false);
                return;
            default: {
                final BaseTask task = (BaseTask) target;
                try {
                    task.execute();
                } finally {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFinished();
                        }
                    });
                    // shutdown runs right after the post, so it comes before onFinished, which
                    // waits for the main thread.
                    task.shutdown();
                }
            }
        }
    }
}
