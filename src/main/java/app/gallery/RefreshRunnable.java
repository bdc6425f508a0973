/*
 * Ends a pull-to-refresh on the SelectionFragment held by its owner listener. Mode 0 also empties
 * the shared static selection list and hides the bottom bar; any other mode only stops the refresh
 * indicator.
 */
package app.gallery;

import android.view.View;

public final class RefreshRunnable implements java.lang.Runnable {
    public final int mode;

    public final VideosRefreshListener owner;

    public RefreshRunnable(VideosRefreshListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.mode == 0) {
            ((SelectionFragment)this.owner.target).swipeRefresh.setRefreshing(false);
            SelectionFragment.selectedItems.clear();
            ((SelectionFragment)this.owner.target).bottomBar.setVisibility(View.GONE);
        } else {
            ((SelectionFragment)this.owner.target).swipeRefresh.setRefreshing(false);
        }

    }
}
