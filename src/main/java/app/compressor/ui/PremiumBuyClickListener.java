/*
 * Closes the premium sheet, then asks its listener to start the purchase.
 */
package app.compressor.ui;

import android.view.View;

/**
 * Click listener of the premium sheet's button (kind 8): closes the sheet and hands over to the
 * listener its host set, which starts the purchase.
 */
public final class PremiumBuyClickListener implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not stored. target must be a PremiumSheetFragment, or onClick throws
     * ClassCastException.
     */
    public PremiumBuyClickListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PremiumSheetFragment sheet = (PremiumSheetFragment) target;
        sheet.dismiss();
        // A null listener turns the click into a plain close.
        if (sheet.listener != null) {
            sheet.listener.onPurchaseRequested();
        }
    }
}
