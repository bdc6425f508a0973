/*
 * Keeps one option card's root and its three text views in final fields, set once by the
 * constructor.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_compress_option: the card with the option's title, description and size
 * estimate.
 */
public final class OptionCardBinding {
    public final MaterialCardView root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;

    /**
     * No argument is checked; each view is stored exactly as passed, null included.
     */
    public OptionCardBinding(MaterialCardView root, TextView titleText, TextView subtitleText, TextView captionText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
