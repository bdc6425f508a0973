package app.gallery;

import app.runnables.ShowRunnable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.MediaLoadTask;
import app.model.VideoItem;
import app.stream.TypedWrapper;
import app.ui.MediaListAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Shows the video list for the "type" fragment argument. Items are loaded in the background after
 * the view is built.
 */
public class MediaListFragment extends Fragment {

    public View rootView;
    public String type = "";
    public ArrayList<VideoItem> items;
    public SwipeRefreshLayout swipeRefresh;
    public MediaListAdapter adapter;
    public boolean flag = false;

    @Override
    public final View r(final LayoutInflater inflater, final ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        type = F().getString("type");
        // Starts empty and is filled by the background load, so the first frame shows no items.
        items = new ArrayList<>();
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new TypedWrapper(this, 20));
        MediaLoadTask task = new MediaLoadTask(this, 1);
        // The task is reset before it is queued, so every new view starts a fresh load.
        task.reset();
        ShowRunnable runnable = new ShowRunnable(task, 26);
        ((ExecutorService) task.executor).execute(runnable);
        return rootView;
    }
}
