package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.pd;

import app.recycler.Disposable;
import app.settings.BitrateDialog;
import app.view.MenuInflater;
import menu.MenuBuilder;
import menu.MenuPopupHelper;

/**
 * An OnClickListener which, depending on the mode, either shows the popup menu
 * of a video item or applies the chosen bitrate option.
 */
public final class PopupMenuClickListener implements View.OnClickListener {
    public final int position;
    public final Disposable owner;
    public final int mode;

    /**
     * In mode 0, owner must be a VideoListAdapter. In any other mode it must be a
     * CompressionOptionsAdapter, or the cast throws.
     */
    public PopupMenuClickListener(
            Disposable owner,
            int position,
            int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode)
        {
            case 0 :{
                VideoListAdapter videoListAdapter = (VideoListAdapter)owner;

                // Create popup menu
                pd popup = new pd(videoListAdapter.context, v);
                MenuInflater menuInflater = new MenuInflater(videoListAdapter.context);
                menuInflater.inflate(2131689473, (MenuBuilder)popup.t);
                // The callback keeps the adapter and row position, so the chosen menu action
                // applies to this row.
                popup.w = new ResultCallback(videoListAdapter, position);
                // If the popup is already showing, nothing new is shown and control falls through
                // to break.
                if (!((MenuPopupHelper)popup.v).isShowing()) {
                    // Showing without an anchor view throws instead of drawing an unanchored
                    // popup.
                    if (((MenuPopupHelper)popup.v).anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    } else {
                        ((MenuPopupHelper)popup.v).show(0, 0, false, false);
                        return;
                    }
                }

                break;
            }
            default : {
                /// Change video quality based on user selection
               CompressionOptionsAdapter compressionOptionsAdapter = (CompressionOptionsAdapter)owner;
               int compressionMode = compressionOptionsAdapter.selectedPosition;

                // Update only if new option is different from the previous one
                if (position != compressionMode) {
                    // position indexes values, so it must be below the array length.
                    float bitrate = ((float[])compressionOptionsAdapter.values)[position];
                    BitrateDialog.setBitrate((BitrateDialog)compressionOptionsAdapter.source, bitrate);
                }

                // Close the dialog
               ((BitrateDialog)compressionOptionsAdapter.source).dialog.dismiss();
               break;
            }
        }
    }
}
