// Stand-in for Play Billing's BillingResult as the product-details callback sees it (response code).
// Play Billing is not served here. L0.b_2 is the same result under its other name.
package billing;

public class PurchaseResult {
    public final int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
