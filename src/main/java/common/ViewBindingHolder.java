package common;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_size_option: the card with the preset's name and its size. kind tells which
 * layout the binding was made for (6: the size preset card).
 */
public final class ViewBindingHolder {
    public final MaterialCardView root;
    public final TextView titleView;
    public final TextView valueView;
    public final int kind;

    public ViewBindingHolder(MaterialCardView root, TextView titleView, TextView valueView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
        this.kind = kind;
    }
}
