// Stand-in for Play Billing's BillingFlowParams (the products one billing flow buys). Play Billing
// is not served here. w3.B0_2 is the same thing under its short name.
package purchase;

import java.util.List;

public class FlowParams {
    public final List products;

    public FlowParams(List products) {
        this.products = products;
    }

    public static com.google.android.gms.internal.measurement.K1_2 newBuilder() {
        return new com.google.android.gms.internal.measurement.K1_2();
    }
}
