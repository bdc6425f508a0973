/*
 * Maps the chosen popup item to an ItemActionListener action and runs that listener once,
 * directly, for the stored row index.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dorneza.reduce.video.size.compressor.R;

/**
 * Menu listener of a video row's popup: it plays, shares or asks to delete the row at index of the
 * {@link VideoListAdapter} it is given.
 */
public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int index;

    public VideoMenuItemListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * target must be a VideoListAdapter, or the cast throws. Each item does what the row's own
     * button does (ItemActionListener actions 0 play, 1 share, 2 delete).
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Any item that is neither play nor share becomes action 2, delete.
        int action = itemId == R.id.results_menu_play ? 0 : itemId == R.id.results_menu_share ? 1 : 2;
        // No view is passed; the listener is called as a plain method.
        new ItemActionListener((VideoListAdapter) target, index, action).onClick(null);
        return true;
    }
}
