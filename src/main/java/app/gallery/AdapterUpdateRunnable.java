package app.gallery;

import app.ui.MediaListAdapter;

public final class AdapterUpdateRunnable implements Runnable {
    public final int mode;

    public final SelectionFragment owner;

    public AdapterUpdateRunnable(SelectionFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 redraws the whole list. Other modes announce only the last item, for one item
        // appended at the end.
        if (this.mode == 0) {
            MediaListAdapter currentAdapter = this.owner.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            SelectionFragment fragment = this.owner;
            MediaListAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                // With 5 items this notifies position 4, count 1. With an empty list it would be
                // -1.
                int position = fragment.items.size() - 1;
                currentAdapter.notifyItemRangeInserted(position, 1);
            }
        }

    }
}
