/*
 * Holds a size preset card's root and its two text views in final fields set once by the
 * constructor.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_size_option: the card with the preset's name and its size. The caller's
 * kind (6: the size preset card) is not kept.
 */
public final class SizeOptionBinding {
    public final MaterialCardView root;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * kind is read by nothing here, so every value gives the same binding.
     */
    public SizeOptionBinding(MaterialCardView root, TextView titleView, TextView valueView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
