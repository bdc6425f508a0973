/*
 * Binds VideoItem entries to rows inflated from item_compressed_video, showing name, resolution,
 * size, duration and a Glide thumbnail. Each bind gives the row fresh listeners that capture its
 * position: ItemActionListener for play, share and delete, and PopupMenuClickListener for the
 * overflow menu. items and context are shared with those listeners and must be set before the list
 * is shown.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;

import app.ads.AdHelper;
import app.callbacks.DismissDialogListener;
import app.model.VideoItem;

/**
 * Custom RecyclerView Adapter to display a list of videos in a RecyclerView.
 * This adapter is used for showing video items with their metadata and allows
 * various actions like:
 * - Playing the video
 * - Sharing the video
 * - Deleting the video
 *
 * <p>Each item is represented using a {@link VideoItem} and bound to {@link VideoViewHolder}</p>
 */
public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Holds VideoItem objects; DeleteConfirmListener removes entries from it by index, so it must
     * be a mutable list.
     */
    public List items;
    public Context context;

    /**
     * Shares the video
     */
    public static void shareVideo(Context context, final String uri) {
        // Any failure, including a file FileProvider cannot map for the authority below, is only
        // logged, and nothing is shared.
        try {
            File videoFile = new File(uri
                    .replace("file://", "")
                    .trim()
            );

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Shared as a content URI from the app's FileProvider rather than as a raw path.
            intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            context,
                            "com.dorneza.reduce.video.size.compressor.provider",
                            videoFile
                    )
            );

            intent.setType("video/*");
            context.startActivity(
                    Intent.createChooser(
                            intent,
                            context.getString(R.string.share_video)
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        // Throws while items is still null.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoItem item = (VideoItem) items.get(position);

        // File name
        holder.nameText.setText(item.name);
        // Resolution display
        String resolution = item.resolution;
        holder.resolutionText.setText(resolution);
        // Format and display file size
        String formattedSize = AdHelper.formatFileSize(item.size);
        holder.sizeText.setText(formattedSize);

        // Convert duration and display
        String durationText = AdHelper.formatDuration(item.duration);
        holder.durationText.setText(durationText);

        // The thumbnail loads from the content URI, while play, share and delete use the file
        // path.
        RequestBuilder drawableRequest = (RequestBuilder) Glide.with(context).load(item.contentUri).centerCrop();
        // The listeners below are rebuilt on every bind, so the positions they capture are renewed
        // each time the row is rebound.
        drawableRequest.into(holder.thumbnailView);

        // Play when clicked
        holder.thumbnailView.setOnClickListener(new ItemActionListener(this, position, 0));
        // Allow sharing
        holder.shareButton.setOnClickListener(new ItemActionListener(this, position, 1));
        // Allow deletion
        holder.deleteButton.setOnClickListener(new ItemActionListener(this, position, 2));
        // Show pop up menu
        holder.moreButton.setOnClickListener(new PopupMenuClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate Row layout
        View view = inflater.inflate(
                R.layout.item_compressed_video,
                viewGroup,
                false
        );

        VideoViewHolder holder = new VideoViewHolder(view);
        // Assigning views from layout
        holder.thumbnailView = view.findViewById(R.id.thumbnail);
        holder.shareButton = view.findViewById(R.id.btn_share);
        holder.deleteButton = view.findViewById(R.id.btn_delete);
        // The ids do not follow display order: text_line3 holds the name, line1 the resolution,
        // line2 the duration, line4 the size, and the play_icon view serves as the overflow
        // button.
        holder.nameText = view.findViewById(R.id.text_line3);
        holder.resolutionText = view.findViewById(R.id.text_line1);
        holder.durationText = view.findViewById(R.id.text_line2);
        holder.sizeText = view.findViewById(R.id.text_line4);
        holder.moreButton = view.findViewById(R.id.play_icon);

        return holder;
    }

    public final void showDeleteDialog(final int position) {
        Context context = this.context;

        // Set title and message
        String title = context.getString(R.string.delete_title);
        String body = context.getString(R.string.delete_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);

        // Set message
        builder.setMessage(body);

        // Prepare actions and callbacks
        String positiveText = context.getString(R.string.no);
        // The positive button carries the "no" label and only dismisses through
        // DismissDialogListener(1).
        DismissDialogListener dismiss = new DismissDialogListener(1);
        builder.setPositiveButton(positiveText, dismiss);

        String negativeText = context.getString(R.string.yes);
        // The negative button carries the "yes" label and runs the deletion, so here confirming
        // means taking the negative action.
        DeleteConfirmListener delete = new DeleteConfirmListener(this, position);
        builder.setNegativeButton(negativeText, delete);
        // Display the dialog
        builder.create().show();
    }
}
