/*
 * PurchaseManager.handlePurchases calls it once per verified purchase it processes.
 */
package app.ads;

public interface PurchaseListener {
    void onPurchaseProcessed();
}
