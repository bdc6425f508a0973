/*
 * A close-icon click dismisses the sheet passed as target.
 */
package app.compressor.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener of a bottom sheet's close icon: kind 11 the resolution sheet, kind 12 the premium
 * sheet. Either way the sheet is dismissed.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not kept. target must be a DialogFragment, or the click throws ClassCastException.
     */
    public SheetCloseClickListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
