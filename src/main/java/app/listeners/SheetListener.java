package app.listeners;

import app.compressor.ui.Refreshable;
import app.gallery.SelectionFragment;

/**
 * Listener handed to the premium sheet (PreviewFragment.listener). Kind 10, target a
 * SelectionFragment: redraws the videos grid so it reflects the premium state after the sheet.
 */
public final class SheetListener implements Refreshable {
    public final Object target;

    public SheetListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void refresh() {
        SelectionFragment fragment = (SelectionFragment) target;
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.updateSummary();
    }
}
