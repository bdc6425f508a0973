/*
 * Packs one video path and a set of trim options into an Intent for ActVideoTrimmer and launches
 * it through the caller's result launcher.
 */
package app.picker;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.google.gson.Gson;

import utils.TrimOptions;

/**
 * Starts the trimmer for one video: the path goes in "trim_video_uri" and the options, as Gson
 * JSON, in "trim_video_option", which is how ActVideoTrimmer reads them.
 */
public final class TrimActivityBuilder {
    public final String videoPath;
    /**
     * Starts as a default-constructed TrimOptions and is serialized only when start runs, so
     * changes made before then are what the trimmer receives.
     */
    public final TrimOptions options = new TrimOptions();

    public TrimActivityBuilder(String videoPath) {
        this.videoPath = videoPath;
    }

    public void start(Fragment fragment, ActivityResultLauncher launcher) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Intent intent = new Intent(fragment.requireContext(), ActVideoTrimmer.class);
        intent.putExtra("trim_video_uri", videoPath);
        intent.putExtra("trim_video_option", new Gson().toJson(options));
        launcher.launch(intent);
    }
}
