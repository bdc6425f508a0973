/*
 * Backs a RecyclerView with one of three row types chosen by kind: album folders, compression
 * result rows or selectable video cards. Every method switches on the same kind, so getItemCount,
 * onCreateViewHolder and onBindViewHolder must agree on which holder class and item class each
 * kind uses. Binding loads thumbnails with Glide and attaches a fresh listener per row. Each
 * listener gets this adapter and the position, so it can read items, context and owner back from
 * it.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AlbumItem;
import app.model.CompressionPair;
import app.model.VideoItem;

/**
 * Kind 0 lists albums and kind 1 compression results. Kind 2 or any other value lists selectable
 * videos. owner is a String for albums and a SelectionListener for videos.
 */
public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * Every kind reads items.size(), so the list must be set before the adapter is asked for its
     * count.
     */
    public List items;
    public Context context;
    public Object owner;

    /**
     * Sets only kind 2 (video cards); items, context and owner stay null until they are assigned
     * from outside.
     */
    public MediaListAdapter() {
        this.kind = 2;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
                AlbumItem albumItem = (AlbumItem) this.items.get(position);
                // The text setup is wrapped so that an exception there still lets the thumbnail
                // load and the click listener attach; the count reads e.g. "12 videos".
                try {
                    folderViewHolder.nameText.setText(albumItem.name);
                    folderViewHolder.countText.setText(albumItem.count + " videos");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((RequestBuilder) Glide.with(this.context).load(albumItem.thumbnailUri).centerCrop()).into(folderViewHolder.thumbnail);
                // Mode 0 sends the tap to the album branch of ItemClickListener.
                ItemClickListener itemClickListener = new ItemClickListener(this, position, 0);
                folderViewHolder.itemView.setOnClickListener(itemClickListener);
                return;
            }
            case 1: {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                // The original of this pair gives the thumbnail: its path, or its stored thumbnail
                // when it has no path.
                Context context = this.context;
                CompressionPair compressionPair = (CompressionPair) this.items.get(position);
                try {
                    progressViewHolder.compressedNameText.setText(compressionPair.compressed.name);
                    progressViewHolder.originalSizeText.setText(AdHelper.formatFileSize(compressionPair.original.size));
                    progressViewHolder.originalResolutionText.setText(compressionPair.original.resolution);
                    progressViewHolder.compressedSizeText.setText(AdHelper.formatFileSize(compressionPair.compressed.size));
                    progressViewHolder.compressedResolutionText.setText(compressionPair.compressed.resolution);
                    // The bar fills with the compressed size as a share of the original in
                    // megabytes: 25 MB of 100 MB gives 25.
                    int progress = (int) ((AdHelper.bytesToMegabytes(compressionPair.compressed.size) * 100.0d) / AdHelper.bytesToMegabytes(compressionPair.original.size));
                    progressViewHolder.progressBar.setProgress(progress);
                    // Truncated integer percentage from raw bytes: 30,000,000 of 120,000,000 gives
                    // 25, shown after the saved_percent text as "25%". A zero original size makes
                    // this division throw, and the catch then skips the remaining text for the
                    // row.
                    long percent = (compressionPair.compressed.size * 100L) / compressionPair.original.size;
                    progressViewHolder.savedPercentText.setText(context.getResources().getString(R.string.saved_percent) + percent + "%");
                    progressViewHolder.durationText.setText(AdHelper.formatDuration(compressionPair.compressed.duration));
                    Log.e("TAG", "onBindViewHolder: DURATION : " + compressionPair.compressed.duration);
                    Log.e("TAG", "onBindViewHolder: COMPRESS : " + compressionPair.compressed.size + " / " + compressionPair.original.size + " = " + percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                (compressionPair.original.path == null
                        ? (RequestBuilder) Glide.with(context).load(compressionPair.original.thumbnail).centerCrop()
                        : (RequestBuilder) Glide.with(context).load(compressionPair.original.path).centerCrop()).into(progressViewHolder.thumbnailView);
                // Like the thumbnail load before it, listener setup sits outside the try, so taps
                // still work after a text-binding failure.
                progressViewHolder.thumbnailView.setOnClickListener(new VideoItemClickListener(this, position, 0));
                // Thumbnail clicks use mode 0 and the compare button uses mode 1 of the same
                // listener.
                VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this, position, 1);
                progressViewHolder.compareButton.setOnClickListener(videoItemClickListener);
                // The rename listener receives the pair itself as well as its position.
                RenameClickListener renameClickListener = new RenameClickListener(this, compressionPair, position);
                progressViewHolder.renameIcon.setOnClickListener(renameClickListener);
                return;
            }
            default: {
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                VideoItem videoItem = (VideoItem) this.items.get(position);
                cardViewHolder.resolutionText.setText(videoItem.resolution);
                String formattedSize = AdHelper.formatFileSize(videoItem.size);
                cardViewHolder.sizeText.setText(formattedSize);
                String formattedDuration = AdHelper.formatDuration(videoItem.duration);
                cardViewHolder.durationText.setText(formattedDuration);
                Context context = this.context;
                ((RequestBuilder) Glide.with(context).load(videoItem.path).centerCrop()).into(cardViewHolder.thumbnailView);
                try {
                    // Selected cards get a 4 px stroke (raw pixels) and a visible badge;
                    // unselected cards hide the badge with GONE and set the stroke width to zero,
                    // which hides the stroke without resetting its colour.
                    if (videoItem.selected) {
                        cardViewHolder.selectedBadge.setVisibility(View.VISIBLE);
                        cardViewHolder.cardView.setStrokeWidth(4);
                        cardViewHolder.cardView.setStrokeColor(context.getResources().getColor(R.color.selected_stroke));
                    } else {
                        cardViewHolder.selectedBadge.setVisibility(View.GONE);
                        cardViewHolder.cardView.setStrokeWidth(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Mode 1 sends taps to the selection branch of ItemClickListener.
                ItemClickListener itemClickListener = new ItemClickListener(this, position, 1);
                cardViewHolder.itemView.setOnClickListener(itemClickListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Rows inflate with the adapter's context and are not attached to the parent.
                return new FolderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_folder, viewGroup, false));
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_result, viewGroup, false);
                ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
                // Binding writes by field name, so these ID lookups decide which view shows what;
                // for example name_text shows the compressed size and btn_cancel acts as the
                // compare button.
                progressViewHolder.thumbnailView = view.findViewById(R.id.thumbnail);
                progressViewHolder.renameIcon = view.findViewById(R.id.icon_view);
                progressViewHolder.progressBar = view.findViewById(R.id.progress_bar);
                progressViewHolder.compressedSizeText = view.findViewById(R.id.name_text);
                progressViewHolder.originalSizeText = view.findViewById(R.id.size_text);
                progressViewHolder.compressedResolutionText = view.findViewById(R.id.date_text);
                progressViewHolder.originalResolutionText = view.findViewById(R.id.status_text);
                progressViewHolder.compressedNameText = view.findViewById(R.id.text_line3);
                progressViewHolder.compareButton = view.findViewById(R.id.btn_cancel);
                progressViewHolder.savedPercentText = view.findViewById(R.id.speed_text);
                progressViewHolder.durationText = view.findViewById(R.id.remaining_text);
                return progressViewHolder;
            }
            default: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_video, viewGroup, false);
                CardViewHolder cardViewHolder = new CardViewHolder(view);
                cardViewHolder.thumbnailView = view.findViewById(R.id.thumbnail);
                cardViewHolder.resolutionText = view.findViewById(R.id.text_line1);
                cardViewHolder.durationText = view.findViewById(R.id.text_line2);
                cardViewHolder.sizeText = view.findViewById(R.id.text_line4);
                cardViewHolder.selectedBadge = view.findViewById(R.id.selected_badge);
                cardViewHolder.cardView = view.findViewById(R.id.card_view);
                return cardViewHolder;
            }
        }
    }

    /**
     * Stores the given list by reference, so later changes to it appear once the adapter is
     * notified.
     */
    public MediaListAdapter(ArrayList items, Context context, Object owner, int kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.owner = owner;
    }
}
