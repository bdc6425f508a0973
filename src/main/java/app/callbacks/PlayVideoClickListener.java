/*
 * Handles two buttons on the compression progress screen. Mode 0 opens VideoPlayerActivity on the
 * video being compressed, passing its path under the extra video_uri. Any other mode asks the
 * activity to show its exit dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.gallery.SelectionFragment;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;
import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final int mode;
    public final CompressProgressActivity activity;

    public PlayVideoClickListener(CompressProgressActivity compressProgressActivity, int mode) {
        this.mode = mode;
        this.activity = compressProgressActivity;
    }

    @Override
    public final void onClick(View v) {
        CompressProgressActivity compressProgressActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    Intent intent = new Intent(compressProgressActivity, VideoPlayerActivity.class);
                    // currentIndex is set by CompressProgressReceiver when a progress broadcast
                    // names a new video.
                    int index = compressProgressActivity.currentIndex;
                    // Before the first progress update the index is negative, so fall back to the first video.
                    intent.putExtra("video_uri", index < 0
                            ? SelectionFragment.selectedItems.get(0).path
                            : SelectionFragment.selectedItems.get(index).path);
                    // An empty selection list makes get throw, which is caught and printed, so no
                    // player opens.
                    compressProgressActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                compressProgressActivity.showExitDialog();
                return;
        }
    }
}
