package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class <code>VideoViewHolder</code> is a RecyclerView ViewHolder used to display the
 * information present in the VideoItem. It will hold views to display
 * the different attributes of the Video (Eg: Duration, size etc).
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    // Declare all the views to display video information in the ViewHolder
    public ImageView thumbnailView;
    public ImageView shareButton;
    public ImageView deleteButton;
    public ImageView moreButton;

    public TextView nameText;
    public TextView resolutionText;
    public TextView durationText;
    public TextView sizeText;

    /**
     * The view fields start null. onCreateViewHolder assigns every one right after construction,
     * and binding relies on all being set.
     */
    public VideoViewHolder(View v) {
        super(v);
    }
}
