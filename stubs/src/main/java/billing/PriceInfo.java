// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (price). Play Billing is not
// served here.
package billing;

public class PriceInfo {
    public final String formattedPrice;
    public final String currencyCode;

    public PriceInfo(String formattedPrice, String currencyCode) {
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
    }
}
