package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class <code>CardViewHolder</code> is a ViewHolder holding a card view
 * with its texts and images.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView cardView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public ImageView thumbnailView;
    public ImageView badgeView;

    /**
     * Only the root view is stored. The card, text and image fields stay null until assigned.
     */
    public CardViewHolder(View v) {
        super(v);
    }
}
