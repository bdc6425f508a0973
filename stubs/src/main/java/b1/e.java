// Stand-in for Play Billing's ProductDetails under its short name. Play Billing is not served here.
package b1;

public class e extends billing.PurchaseItem {
    public e(String productId, billing.PriceInfo priceInfo) {
        super(productId, priceInfo);
    }
}
