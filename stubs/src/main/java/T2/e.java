// Stand-in for two Play Billing pieces R8 merged: QueryProductDetailsParams.Builder
// (`new T2.e(kind, false)`, `t` the product list) and the product-details response listener the
// billing code passes (`new T2.e(manager, kind)`, `s` onProductDetailsResponse), whose body is the
// app's TypedWrapper.handleSkuDetails. Play Billing is not served here.
package T2;

import java.util.ArrayList;
import java.util.List;

import app.stream.TypedWrapper;

public final class e {
    public final Object target;
    public final int kind;
    public List t;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public e(int kind, boolean unused) {
        this.target = null;
        this.kind = kind;
    }

    public void s(L0.b_2 billingResult, List productDetailsList) {
        new TypedWrapper(target, kind).handleSkuDetails(billingResult, new ArrayList(productDetailsList));
    }
}
