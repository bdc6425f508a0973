package app.ui;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * PagerAdapter whose page count is the size of its list of pages.
 */
public final class VideoPagerAdapter extends FragmentStateAdapter {
    public List pages;

    public VideoPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * pages must be assigned before the pager asks for the count, or this throws.
     */
    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) pages.get(position);
    }
}
