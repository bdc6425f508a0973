/*
 * Handles the two buttons of SelectionFragment: mode 0 acts on the shared selection, and any other
 * mode clears it through clearSelection.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import app.compressor.ui.CompressOptionsFragment;
import app.model.VideoItem;
import app.picker.TrimActivityBuilder;
import com.dorneza.reduce.video.size.compressor.R;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;

    public final SelectionFragment owner;

    public SelectionClickListener(SelectionFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectionFragment fragment = this.owner;
        String path;
        CompressOptionsFragment sheet;
        if (this.mode != 0) {
            ArrayList selected = SelectionFragment.selectedItems;
            fragment.clearSelection();
        } else {
            ArrayList selected = SelectionFragment.selectedItems;
            // With nothing selected only a toast is shown; otherwise a "trim" screen opens the
            // trim picker for the first selected video, and any other type shows the compression
            // options sheet.
            if (selected.size() < 1) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.please_select_at_least_one_item), Toast.LENGTH_SHORT).show();
            } else if (fragment.type.equals("trim")) {
                // Any exception while building or starting the picker is printed and swallowed,
                // leaving the selection as it was.
                try {
                    // Only index 0 is used, so with three videos selected only the first is
                    // trimmed; the picker's result comes back through the fragment's
                    // pickerLauncher.
                    path = String.valueOf(((VideoItem)selected.get(0)).path);
                    TrimActivityBuilder picker = new TrimActivityBuilder(path);
                    picker.options.enabled = true;
                    picker.start(fragment, fragment.pickerLauncher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sheet = new CompressOptionsFragment();
                sheet.show(fragment.getParentFragmentManager(), "DialogBottomSheet");
            }
        }

    }
}
