/*
 * When the dialog is shown, sets the bottom sheet's peek height to the anchor view's height. The
 * height is read at that moment, not at construction, so the collapsed sheet is as tall as the
 * view is then.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetBehavior sheet;
    public final View anchorView;

    public BottomSheetShowListener(BottomSheetBehavior sheet, View anchorView) {
        this.sheet = sheet;
        this.anchorView = anchorView;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int height = anchorView.getHeight();
        sheet.setPeekHeight(height);
    }
}
