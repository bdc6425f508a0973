/*
 * Inflates a list screen, reads its "type" argument, starts an empty album list and wires
 * pull-to-refresh, then starts a background load. The load task gets this fragment as its owner,
 * is reset, wrapped in a ShowRunnable and handed to the task's own executor.
 */
package app.gallery;

import app.runnables.ShowRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.MediaLoadTask;
import app.model.AlbumItem;
import com.dorneza.reduce.video.size.compressor.R;
import app.stream.TypedWrapper;
import app.ui.MediaListAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class MediaListFragment extends Fragment {

    public View rootView;
    public String type = "";
    public ArrayList<AlbumItem> albums;
    public SwipeRefreshLayout swipeRefresh;
    public MediaListAdapter adapter;
    public boolean loading = false;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        type = requireArguments().getString("type");
        albums = new ArrayList<>();
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new TypedWrapper(this, 20));
        // Reset runs before the task is wrapped and submitted, and the cast below requires the
        // task's executor to be an ExecutorService, or a ClassCastException is thrown.
        MediaLoadTask task = new MediaLoadTask(this, 1);
        task.reset();
        ShowRunnable runnable = new ShowRunnable(task, 26);
        ((ExecutorService) task.executor).execute(runnable);
        return rootView;
    }
}
