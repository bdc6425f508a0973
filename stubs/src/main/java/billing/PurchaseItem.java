// Stand-in for Play Billing's ProductDetails (id, one-time offer price). Play Billing is not
// served here. b1.e and product.PurchaseItem are the same thing under the code's other names.
package billing;

public class PurchaseItem {
    public final String productId;
    private final PriceInfo priceInfo;

    public PurchaseItem(String productId, PriceInfo priceInfo) {
        this.productId = productId;
        this.priceInfo = priceInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
}
