/*
 * When the premium sheet's buy button is used in the picker, the purchase starts through the
 * SelectionFragment's purchaseManager.
 */
package app.listeners;

import app.compressor.ui.PurchaseRequestListener;
import app.gallery.SelectionFragment;

/**
 * Listener handed to the premium sheet (PremiumSheetFragment.listener). Kind 10, target a
 * SelectionFragment: its buy button starts the purchase through the fragment's PurchaseManager.
 */
public final class PickerPurchaseListener implements PurchaseRequestListener {
    public final Object target;

    public PickerPurchaseListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onPurchaseRequested() {
        SelectionFragment fragment = (SelectionFragment) target;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the request arrives.
        fragment.purchaseManager.launchPurchase(fragment.requireActivity());
    }
}
