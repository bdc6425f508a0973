package app.callbacks;

import java.util.ArrayList;

import app.events.SharedCallback;
import app.events.CallbackEvent;
import app.gallery.SelectionFragment;

/**
 * Clears the static SelectionFragment.selectedItems when asked. A null list is tolerated, and
 * events are ignored.
 */
public final class SharedListClearer implements SharedCallback {
    @Override
    public final void clearSharedList() {
        try {
            ArrayList selected = SelectionFragment.selectedItems;
            if (selected != null) {
                selected.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onEvent(CallbackEvent callbackEvent) {
    }
}
