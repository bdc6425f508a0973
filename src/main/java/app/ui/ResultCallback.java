package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dorneza.reduce.video.size.compressor.Activities.VideoPlayerActivity;
import com.dorneza.reduce.video.size.compressor.R;

import app.model.VideoItem;

/**
 * Menu listener of a video row's popup: it plays, shares or asks to delete the row at index of the
 * {@link VideoListAdapter} it is given.
 */
public final class ResultCallback implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int index;

    public ResultCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * target must be a VideoListAdapter, or the cast throws.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VideoListAdapter adapter = (VideoListAdapter) target;
        int itemId = item.getItemId();
        if (itemId == R.id.results_menu_play) {
            Intent playIntent = new Intent(adapter.context, VideoPlayerActivity.class);
            playIntent.putExtra("video_uri", ((VideoItem) adapter.items.get(index)).path);
            adapter.context.startActivity(playIntent);
            return true;
        } else if (itemId == R.id.results_menu_share) {
            VideoListAdapter.shareVideo(adapter.context, ((VideoItem) adapter.items.get(index)).path);
            return true;
        } else if (itemId == R.id.results_menu_delete) {
            adapter.showDeleteDialog(index);
            return true;
        }
        return false;
    }
}
