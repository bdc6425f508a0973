/*
 * Opens one of the two compared videos in VideoPlayerActivity on click. Mode 0 sends the
 * activity's thumbnailUrl1 as the video_uri extra, and every other mode sends thumbnailUrl2. The
 * field is read at click time, so the latest value set on the activity is used.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.CompareVideosActivity;
import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;

public final class VideoOpenListener implements View.OnClickListener {

    public final int mode;
    public final CompareVideosActivity activity;

    public VideoOpenListener(CompareVideosActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CompareVideosActivity compareVideosActivity = this.activity;
        switch (mode) {
            case 0:
                Intent intent = new Intent(compareVideosActivity, VideoPlayerActivity.class);
                intent.putExtra("video_uri", compareVideosActivity.thumbnailUrl1);
                compareVideosActivity.startActivity(intent);
                return;
            default:
                Intent secondIntent = new Intent(compareVideosActivity, VideoPlayerActivity.class);
                secondIntent.putExtra("video_uri", compareVideosActivity.thumbnailUrl2);
                compareVideosActivity.startActivity(secondIntent);
                return;
        }
    }
}
