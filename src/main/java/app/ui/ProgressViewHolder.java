package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class <code>ProgressViewHolder</code> is a ViewHolder which holds references
 * to the images, texts, progress bar and button of a compression result row.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailView;
    public ImageView renameIcon;
    public TextView compressedSizeText;
    public TextView originalSizeText;
    public TextView compressedNameText;
    public TextView originalResolutionText;
    // Display progress bar
    public ProgressBar progressBar;

    public TextView savedPercentText;
    public TextView durationText;
    public Button compareButton;
    public TextView compressedResolutionText;

    /**
     * The constructor only stores the row view. Every field stays null until whoever creates the
     * holder assigns it.
     */
    public ProgressViewHolder(View view) {
        super(view);
    }
}
