/*
 * Lists compressed videos in a grid with two columns in portrait and three in landscape. onCreate
 * sets up the toolbar, banner, list and pull-to-refresh, then sets the column count from the
 * current orientation. It then runs a media-load task of kind 0 on that task's executor, wrapped
 * in a runnable of kind 26. onConfigurationChanged repeats the same load after setting the new
 * column count, so the grid is reloaded on each orientation change it receives.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import app.tasks.BaseTask;

import app.runnables.ShowRunnable;

import app.stream.TypedWrapper;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorneza.reduce.video.size.compressor.R;

import app.callbacks.MediaLoadTask;

import app.ui.VideoListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class MyCompressedVideos extends AppCompatActivity {
    /** Read by the pull-to-refresh listener (TypedWrapper kind 16) before it reloads; no state is kept. */
    public static final int DEFAULT_STATE = 0;

    public ArrayList videoList;
    /**
     * Defaults to 2 and is set to 3 for landscape before each load starts.
     */
    public int gridSpanCount = 2;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            //portrait
            case Configuration.ORIENTATION_PORTRAIT: {
                gridSpanCount = 2;
                BaseTask task = new MediaLoadTask(this, 0);
                ShowRunnable runnable = new ShowRunnable(task, 26);
                ((ExecutorService) task.executor).execute(runnable);
                break;
            }
            //landscape
            case Configuration.ORIENTATION_LANDSCAPE: {
                gridSpanCount = 3;
                BaseTask task = new MediaLoadTask(this, 0);
                ShowRunnable runnable = new ShowRunnable(task, 26);
                ((ExecutorService) task.executor).execute(runnable);
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_compressed_videos);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AdHelper.loadBannerAd(this, findViewById(R.id.ad_container));

        videoList = new ArrayList<>();
        recyclerView = findViewById(R.id.video_list);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The shared wrapper with kind 16 handles pull-to-refresh.
        swipeRefresh.setOnRefreshListener(new TypedWrapper(this, 16));

        // The orientation is checked here as well, so the first load already uses the right column
        // count.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridSpanCount = 3;
        } else {
            gridSpanCount = 2;
        }
        BaseTask task = new MediaLoadTask(this, 0);
        ShowRunnable runnable = new ShowRunnable(task, 26);
        ((ExecutorService) task.executor).execute(runnable);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses the normal back handling.
            onBackPressed();
            return true;
        }
        return false;
    }
}
