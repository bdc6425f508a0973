// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (`v`
// setProductDetails, `h` build). Play Billing is not served here.
package b4;

import com.android.billingclient.api.ProductDetailsParams;

public final class e {
    private b1.e productDetails;

    public e(int kind, byte unused) {
    }

    public void v(b1.e details) {
        this.productDetails = details;
    }

    public ProductDetailsParams h() {
        return new ProductDetailsParams(productDetails);
    }
}
