/*
 * Click handler for rows of MediaListAdapter, whose items are CompressionPair entries. Mode 0
 * plays the original file of the pair in VideoPlayerActivity. Any other mode opens
 * CompareVideosActivity and passes only the row position.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.CompareVideosActivity;
import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;

import app.model.CompressionPair;

/**
 * An OnClickListener for handling click actions on a video item.
 * Depending on the mode, it either opens a video player or compares videos.
 */
public final class VideoItemClickListener implements View.OnClickListener {
    public final int position;
    public final MediaListAdapter owner;
    /**
     * 0 selects playback; every other value selects comparison.
     */
    public final int mode;

    public VideoItemClickListener(MediaListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The default branch is written first, but a switch matches by value, so mode 0 still
        // reaches case 0.
        switch (mode)
        {
            default : {
                final MediaListAdapter videoListAdapter = owner;
                final Intent startIntent = new Intent(
                        videoListAdapter.context,
                        CompareVideosActivity.class
                );

                // Only the index is sent, not the pair or its paths.
                startIntent.putExtra("position", position);
                videoListAdapter.context.startActivity(startIntent);
                break;
            }

            case 0 : {
                final MediaListAdapter videoListAdapter = owner;
                final Intent videoIntent = new Intent(
                        videoListAdapter.context,
                        VideoPlayerActivity.class
                );

                // Plays the original member of the pair, read from the list at click time.
                videoIntent.putExtra(
                        "video_uri",
                        ((CompressionPair)videoListAdapter.items.get(position)).original.path
                );

                videoListAdapter.context.startActivity(videoIntent);
            }
        }
    }
}
