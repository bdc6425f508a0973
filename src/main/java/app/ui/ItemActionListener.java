/*
 * Click handler for one video row of VideoListAdapter. Action 0 starts VideoPlayerActivity with
 * the item's file path, action 1 passes that path to VideoListAdapter.shareVideo, and every other
 * value opens the adapter's delete confirmation dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;

import java.io.File;

import app.model.VideoItem;

/**
 * A OnClickListener which plays, shares or asks to delete a video item,
 * depending on the action.
 */
public final class ItemActionListener implements View.OnClickListener {
    /**
     * Row index captured when the row was bound; it is looked up in owner.items only when the
     * click happens.
     */
    public final int position;
    public final VideoListAdapter owner;
    public final int action;

    public ItemActionListener(
            VideoListAdapter parent,
            int position,
            int action)
    {
        this.action = action;
        this.owner = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action)
        {
            case 0 : {
                final VideoListAdapter videoListAdapter = owner;
                Intent playIntent = new Intent(
                        videoListAdapter.context,
                        VideoPlayerActivity.class
                );

                // The player gets the plain file path under the "video_uri" key, not a content
                // URI.
                playIntent.putExtra(
                        "video_uri",
                        ((VideoItem)videoListAdapter.items.get(position)).path
                );

                videoListAdapter.context.startActivity(playIntent);
                break;
        }
            case 1 : {
                final VideoListAdapter videoListAdapter = owner;
                VideoListAdapter.shareVideo(
                        videoListAdapter.context,
                        new File(((VideoItem)videoListAdapter.items.get(position)).path).getPath()
                );

                break;
            }

            // Any action other than 0 or 1, such as the 2 set in onBindViewHolder, ends up here;
            // the file is removed only after the user confirms in DeleteConfirmListener.
            default : {
                // Open confirmation dialog
                owner.showDeleteDialog(position);
        }
        }
    }
}
