// Stand-in for the purchases-query response listener the billing code hands to Play Billing
// (`o` onQueryPurchasesResponse). Play Billing is not served here. Purchases found are handed to
// PurchaseManager.handlePurchases, whose signature check decides; an empty answer changes nothing.
package K4;

import java.util.List;

import app.ads.PurchaseManager;

public final class e {
    public e(int kind) {
    }

    public static void o(L0.b_2 billingResult, List purchases) {
        PurchaseManager manager = PurchaseManager.instance;
        if (billingResult.b == 0 && purchases != null && !purchases.isEmpty() && manager != null) {
            manager.handlePurchases(billingResult, purchases);
        }
    }
}
