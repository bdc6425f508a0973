package app.gallery;

import app.model.VideoItem;
import app.ui.MediaListAdapter;

public final class AdapterUpdateRunnable implements Runnable {
    public final int mode;

    public final SelectionFragment owner;

    /** Mode 1: the item appended to the owner's list when this runs. */
    public VideoItem item;

    public AdapterUpdateRunnable(SelectionFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public AdapterUpdateRunnable(SelectionFragment owner, VideoItem item) {
        this(owner, 1);
        this.item = item;
    }

    @Override
    public final void run() {
        // Mode 0 empties and redraws the whole list. Other modes append the item and announce only
        // it.
        if (this.mode == 0) {
            this.owner.items.clear();
            MediaListAdapter currentAdapter = this.owner.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            SelectionFragment fragment = this.owner;
            fragment.items.add(item);
            MediaListAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                // With 5 items this notifies position 4, count 1.
                int position = fragment.items.size() - 1;
                currentAdapter.notifyItemRangeInserted(position, 1);
            }
        }

    }
}
