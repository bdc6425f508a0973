// Stand-in for Play Billing's ProductDetails as the product-details callback receives it. Play
// Billing is not served here.
package product;

public class PurchaseItem extends b1.e {
    public PurchaseItem(String productId, billing.PriceInfo priceInfo) {
        super(productId, priceInfo);
    }
}
