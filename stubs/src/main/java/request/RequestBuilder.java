// Stand-in for two library pieces R8 merged: Play Billing's ProductDetailsParams.Builder
// (`new RequestBuilder(kind, (byte) 0)`, setItem, build) and an EditText helper holder
// (`new RequestBuilder(editText)`). Neither library is served.
package request;

import android.widget.EditText;

import com.android.billingclient.api.ProductDetailsParams;

public final class RequestBuilder {
    private b1.e productDetails;

    public RequestBuilder(EditText editText) {
    }

    public RequestBuilder(int kind, byte unused) {
    }

    public void setItem(b1.e details) {
        this.productDetails = details;
    }

    /**
     * Builds even without setItem; Play Billing's builder requires product details.
     */
    public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails);
    }
}
