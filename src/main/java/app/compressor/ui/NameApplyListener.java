/*
 * Handles the close and apply taps on the rename sheet. On apply, it joins the typed text with the
 * suffix held in the host's ActionRunner. The result is written to the shared selection list and
 * to the adapter item at the same index, and the list is then redrawn.
 */
package app.compressor.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.gallery.SelectionFragment;
import app.model.CompressionPair;
import app.model.VideoItem;
import app.ui.ActionRunner;
import app.ui.MediaListAdapter;

import java.util.ArrayList;

public final class NameApplyListener implements View.OnClickListener {
    public final int mode;
    public final NameFragment host;

    /**
     * Mode 0 only dismisses; other modes also rename the item if the host has one.
     */
    public NameApplyListener(NameFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.host.dismiss();
                break;
            default:
                NameFragment nameFragment = this.host;
                // dismiss() runs first; with no item set, nothing is renamed.
                nameFragment.dismiss();
                ActionRunner actionRunner = nameFragment.item;
                if (actionRunner != null) {
                    String typedName = ((TextInputLayout) nameFragment.binding.nameInputLayout).getEditText().getText().toString();
                    // first holds the adapter, and second holds the text appended to the typed
                    // name.
                    MediaListAdapter mediaListAdapter = (MediaListAdapter) actionRunner.first;
                    String newName = typedName + ((String) actionRunner.second);
                    ArrayList list = SelectionFragment.selectedItems;
                    // One index addresses both SelectionFragment.selectedItems and the adapter's
                    // items, so the two lists must match in order and size.
                    int position = actionRunner.index;
                    ((VideoItem) list.get(position)).name = newName;
                    ((CompressionPair) mediaListAdapter.items.get(position)).compressed.name = newName;
                    // No position is reported, so every row is rebound.
                    mediaListAdapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
