/*
 * Handles taps on rows built by MediaListAdapter: the mode, fixed at bind time, picks the action
 * and position names the tapped entry in the adapter's items list. Mode 0 opens the folder screen
 * for an album. Any other mode toggles a video's selection in the owning SelectionFragment under
 * the trim limit and refreshes its summary. It may then show a guide pointing at the fragment's
 * action text.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorneza.reduce.video.size.compressor.Activities.FolderVideosActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.CompressorHelper;
import app.ads.GuideCallback;
import app.gallery.SelectionFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import app.model.AlbumItem;
import app.model.VideoItem;

import app.selection.SelectionListener;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Row index captured when the row was bound; being final, it is not updated if the list
     * changes before the tap.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaListAdapter mediaListAdapter = (MediaListAdapter) this.adapter;
                Intent intent = new Intent(mediaListAdapter.context, FolderVideosActivity.class);
                // Album mode expects owner to be a String, passed on as the type extra together
                // with the tapped album's bucket ID.
                intent.putExtra("type", (String) mediaListAdapter.owner);
                intent.putExtra("bucket_id", ((AlbumItem) mediaListAdapter.items.get(this.position)).bucketId);
                mediaListAdapter.context.startActivity(intent);
                return;
            }
            default: {
                MediaListAdapter mediaListAdapter = (MediaListAdapter) this.adapter;
                SelectionListener selectListener = (SelectionListener) mediaListAdapter.owner;
                // A null owner makes the tap do nothing.
                if (selectListener != null) {
                    List items = mediaListAdapter.items;
                    VideoItem videoItem = (VideoItem) items.get(this.position);
                    SelectionFragment selectionFragment = (SelectionFragment) selectListener;
                    boolean selected = SelectionFragment.isSelected(videoItem);
                    ArrayList selectedItems = SelectionFragment.selectedItems;
                    Log.d("onSelectVideo_", this.position + " - " + selected + " - " + selectedItems.size());
                    // In trim mode only one video may be chosen: with one or more already
                    // selected, tapping an unselected video shows a toast instead of toggling,
                    // while tapping a selected one still deselects it.
                    if (selectionFragment.type.equals("trim") && selectedItems.size() >= 1 && !SelectionFragment.isSelected(videoItem)) {
                        Toast.makeText(selectionFragment.requireContext(), selectionFragment.getString(R.string.trim_one_video_only), Toast.LENGTH_SHORT).show();
                    } else {
                        selectionFragment.toggleSelection(videoItem);
                        selectionFragment.updateSummary();
                    }
                    // The guide check runs after the toggle-or-toast step, so it follows either
                    // outcome; the preference reads as true when it has never been stored.
                    if (CompressorHelper.prefs.getBoolean("PICKER_COMPRESS_GUIDE", true)) {
                        FragmentActivity activity = selectionFragment.requireActivity();
                        TextView anchorView = selectionFragment.actionText;
                        String title = activity.getString(R.string.picker_guide_title);
                        String content = activity.getString(R.string.picker_guide_desc);
                        GuideCallback guideCallback = new GuideCallback(0);
                        GuideView guideView = new GuideView(activity, anchorView);
                        guideView.mGravity = 1;
                        guideView.dismissType = 2;
                        guideView.pointerType = 1;
                        float density = activity.getResources().getDisplayMetrics().density;
                        guideView.setTitle(title);
                        if (content != null) {
                            guideView.setContentText(content);
                        }
                        guideView.setTitleTextSize(17);
                        guideView.setContentTextSize(14);
                        guideView.mGuideListener = guideCallback;
                        guideView.show();
                    }
                    return;
                }
                return;
            }
        }
    }
}
