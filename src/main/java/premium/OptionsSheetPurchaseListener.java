/*
 * Passes the premium sheet's buy request back to the options sheet, which owns the
 * PurchaseManager, and starts the purchase on that sheet's activity.
 */
package premium;

import app.compressor.ui.CompressOptionsFragment;
import app.compressor.ui.PurchaseRequestListener;

/**
 * Listener the compress options sheet hands to the premium sheet (custom option without premium):
 * its buy button starts the purchase through the options sheet's PurchaseManager.
 */
public final class OptionsSheetPurchaseListener implements PurchaseRequestListener {
    public final CompressOptionsFragment owner;

    public OptionsSheetPurchaseListener(CompressOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPurchaseRequested() {
        // The owner's purchaseManager is read at request time, and requireActivity throws
        // IllegalStateException if the owner is no longer attached.
        this.owner.purchaseManager.launchPurchase(this.owner.requireActivity());
    }
}
