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
    public TextView resolutionText;
    public TextView sizeText;
    public TextView durationText;
    public ImageView thumbnailView;
    public ImageView selectedBadge;

    /**
     * Only the root view is stored. The card, text and image fields stay null until assigned.
     */
    public CardViewHolder(View v) {
        super(v);
    }
}
