/*
 * The single method a premium sheet host implements to start a purchase.
 */
package app.compressor.ui;

/**
 * Host callback of the premium sheet; PremiumSheetFragment keeps one in listener, null until
 * assigned, and its buy button calls onPurchaseRequested() after closing the sheet.
 */
public interface PurchaseRequestListener {
    void onPurchaseRequested();
}
