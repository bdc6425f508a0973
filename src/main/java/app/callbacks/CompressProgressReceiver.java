/*
 * Turns compression broadcasts into updates on the progress screen, with the kind of broadcast
 * fixed by the mode given at construction. In mode 0 each intent carries a progress percentage and
 * the index of the video being compressed within SelectionFragment.selectedItems. A new index
 * swaps the thumbnail and is stored in the activity's currentIndex, while a repeated index updates
 * the counter, percent text and bar. Any other mode reads the fail and finish flags and either
 * returns home with a failure toast or opens the result screen.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import app.gallery.SelectionFragment;
import app.model.VideoItem;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;
import com.dorneza.reduce.video.size.compressor.R;

import java.util.ArrayList;

public final class CompressProgressReceiver extends BroadcastReceiver {
    public final int mode;
    public final CompressProgressActivity activity;

    public CompressProgressReceiver(CompressProgressActivity compressProgressActivity, int mode) {
        this.mode = mode;
        this.activity = compressProgressActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CompressProgressActivity compressProgressActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int progress = intent.getExtras().getInt("progress");
                int index = intent.getExtras().getInt("index");
                // The index is compared with the value stored on the activity, so the first
                // broadcast for each video only loads its thumbnail. Its progress value is
                // dropped, and the texts and bar change only from the next broadcast for that
                // index.
                if (index != compressProgressActivity.currentIndex) {
                    // A new video started: show its thumbnail.
                    compressProgressActivity.currentIndex = index;
                    try {
                        ArrayList arrayList = SelectionFragment.selectedItems;
                        com.bumptech.glide.RequestBuilder request;
                        ImageView thumbnailView;
                        // A video with no stored thumbnail is loaded from its path and
                        // center-cropped by Glide. An index outside the list throws here and is
                        // only printed.
                        if (((VideoItem) arrayList.get(index)).thumbnail == null) {
                            request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(compressProgressActivity)
                                    .load(((VideoItem) arrayList.get(index)).path).centerCrop();
                            thumbnailView = compressProgressActivity.thumbnailView;
                        } else {
                            request = com.bumptech.glide.Glide.with(compressProgressActivity)
                                    .load(((VideoItem) arrayList.get(index)).thumbnail);
                            thumbnailView = compressProgressActivity.thumbnailView;
                        }
                        request.into(thumbnailView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The counter is one-based, so index 0 of three selected videos shows 1/3.
                    compressProgressActivity.counterText.setText(index + 1 + "/" + SelectionFragment.selectedItems.size());
                    compressProgressActivity.percentText.setText(progress + "%");
                    compressProgressActivity.progressBar.setProgress(progress);
                }
                return;
            }
            default:
                try {
                    // fail defaults to true, so an intent that lacks that extra is treated as a
                    // failure; finish is checked only when fail is false.
                    if (intent.getExtras().getBoolean("fail", true)) {
                        Toast.makeText(context, compressProgressActivity.getString(R.string.fail_video_result), Toast.LENGTH_SHORT).show();
                        compressProgressActivity.clearActivityAndGoToHome();
                    } else if (intent.getExtras().getBoolean("finish")) {
                        compressProgressActivity.goToResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
