package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * An OnClickListener which, depending on the mode, either shows the popup menu
 * of a video item or applies the chosen bitrate option.
 */
public final class PopupMenuClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.Adapter owner;
    public final int mode;

    /**
     * In mode 0, owner must be a VideoListAdapter. In any other mode it must be a
     * CompressionOptionsAdapter of the popup form (kind 2), or the cast throws.
     */
    public PopupMenuClickListener(
            RecyclerView.Adapter owner,
            int position,
            int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode)
        {
            case 0 :{
                VideoListAdapter videoListAdapter = (VideoListAdapter)owner;

                // Create popup menu
                PopupMenu popup = new PopupMenu(videoListAdapter.context, v);
                MenuInflater menuInflater = new MenuInflater(videoListAdapter.context);
                menuInflater.inflate(R.menu.video_item_menu, popup.getMenu());
                // The callback keeps the adapter and row position, so the chosen menu action
                // applies to this row.
                popup.setOnMenuItemClickListener(new VideoMenuItemListener(videoListAdapter, position));
                popup.show();
                break;
            }
            default : {
                /// Change video quality based on user selection
               CompressionOptionsAdapter compressionOptionsAdapter = (CompressionOptionsAdapter)owner;
               int compressionMode = compressionOptionsAdapter.selectedPosition;

                // Update only if new option is different from the previous one
                if (position != compressionMode) {
                    // position indexes values, so it must be below the array length.
                    float bitrate = ((float[])compressionOptionsAdapter.host)[position];
                    StyledPlayerControlView.setPlaybackSpeed((StyledPlayerControlView)compressionOptionsAdapter.source, bitrate);
                }

                // Close the dialog
               ((StyledPlayerControlView)compressionOptionsAdapter.source).settingsWindow.dismiss();
               break;
            }
        }
    }
}
