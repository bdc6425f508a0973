package app.callbacks;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;

import app.gallery.SelectionFragment;

/**
 * Clears the static SelectionFragment.selectedItems when another tab is selected. A null list is
 * tolerated, and the other tab events are ignored.
 */
public final class SharedListClearer implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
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
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
