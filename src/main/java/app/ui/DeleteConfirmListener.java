/*
 * Handles the confirming button of the delete dialog opened by VideoListAdapter.showDeleteDialog.
 * It looks up the VideoItem at the stored position in the adapter's shared items list and deletes
 * its file. On success it removes the entry and refreshes the whole list; a failed delete or a
 * missing file only shows a short toast.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import app.model.VideoItem;

/**
 * A callback for handling the click event of deleting a video.
 * Deletes the file associated with the position.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoListAdapter owner;
    /**
     * Index into owner.items captured when the dialog was opened; it is read only at click time,
     * so it must still point to the same entry then.
     */
    public final int position;

    public DeleteConfirmListener(VideoListAdapter parent, int position) {
        this.owner = parent;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final int pos = position;
        final List items = owner.items;

        // Close the dialog
        dialogInterface.dismiss();

        // An index out of range or an entry that is not a VideoItem throws here and lands in the
        // outer handler, so the click then does nothing beyond closing the dialog.
        try {
            VideoItem video = (VideoItem) items.get(pos);
            File file = new File(video.path);
            final boolean exists = file.exists();
            final Context context = owner.context;

            try {
                if (exists) {
                    // Delete the file by name and remove from the list
                    if (file.delete()) {
                        items.remove(pos);
                        // A full refresh rather than a single removal notice, because every row
                        // after pos shifts down by one and its click listeners keep their old
                        // positions until they are bound again.
                        owner.notifyDataSetChanged();
                    } else {
                        // Display error message
                        Toast.makeText(
                                context,
                                context.getString(R.string.delete_failed),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    // File does not exist
                    Toast.makeText(
                            context,
                            context.getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
