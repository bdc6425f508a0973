// Stand-in for Play Billing's BillingFlowParams under its short name (`a()` newBuilder). Play
// Billing is not served here.
package w3;

import java.util.List;

public class B0_2 extends purchase.FlowParams {
    public B0_2(List products) {
        super(products);
    }

    public static com.google.android.gms.internal.measurement.K1_2 a() {
        return new com.google.android.gms.internal.measurement.K1_2();
    }
}
