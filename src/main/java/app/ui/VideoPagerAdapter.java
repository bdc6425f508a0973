package app.ui;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.compat.HostActivity;

/**
 * PagerAdapter whose page count is the size of its list of pages.
 */
public final class VideoPagerAdapter extends FragmentStateAdapter {
    public List pages;

    public VideoPagerAdapter(HostActivity activity) {
        super(activity);
    }

    /**
     * pages must be assigned before the pager asks for the count, or this throws.
     */
    @Override
    public final int getItemCount() {
        return pages.size();
    }
}
