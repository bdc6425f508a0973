/*
 * Supplies a fixed strip of six image views for an AbsListView. Each slot with a matching entry in
 * the static SelectionFragment.selectedItems list gets a center-cropped Glide thumbnail of that
 * item's content URI, and slots past the end of the list stay empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.gallery.SelectionFragment;

/**
 * A simple {@link BaseAdapter} which displays thumbnail images of the
 * videos
 */
public final class ThumbnailAdapter extends BaseAdapter {
    /**
     * Must be set before getView runs, since it builds each ImageView and scopes the Glide
     * request.
     */
    public Context context;

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getCount() {
        // Always six slots, whatever the number of selected items; with two selected, positions 2
        // to 5 give blank views.
        return 6;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A new view is built on each call, and the recycled view argument is ignored.
        final ImageView v = new ImageView(context);
        try {
            /// Setup the layout of the thumbnail
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    70
            );

            v.setLayoutParams(layoutParams);
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            v.setPadding(5, 5, 5, 5);

            // Load the thumbnail
            if (position < SelectionFragment.selectedItems.size())
            {
                ((RequestBuilder) Glide.with(context)
                        .load(SelectionFragment.selectedItems.get(position)
                                .contentUri)
                        .centerCrop())
                        .into(v);
            }

        } catch (Exception e) {
            // A failure is only logged and the view is still returned, so the slot shows blank
            // instead of breaking the list.
            e.printStackTrace();
        }

        return v;
    }
}
