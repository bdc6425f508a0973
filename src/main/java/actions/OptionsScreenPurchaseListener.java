/*
 * When the premium sheet's buy button is used on the options screen, the purchase starts through
 * that screen's purchaseManager.
 */
package actions;

import app.compressor.ui.PurchaseRequestListener;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;

/**
 * Listener CompressOptionsActivity hands to the premium sheet (kind 8: custom option without
 * premium): its buy button starts the purchase through the screen's PurchaseManager.
 */
public final class OptionsScreenPurchaseListener implements PurchaseRequestListener {
    public final CompressOptionsActivity owner;

    /**
     * kind is accepted but not kept, so every instance behaves the same.
     */
    public OptionsScreenPurchaseListener(CompressOptionsActivity owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void onPurchaseRequested() {
        // owner is both the holder of purchaseManager and the activity the purchase runs from.
        this.owner.purchaseManager.launchPurchase(this.owner);
    }
}
