// Stand-in for the acknowledge-purchase response listener the billing code hands to Play Billing
// (`p` onAcknowledgePurchaseResponse). Play Billing is not served here; the answer is logged.
package f5;

import android.util.Log;

public final class c_2 {
    public c_2(int kind) {
    }

    public static void p(L0.b_2 billingResult) {
        Log.d("BillingsHelper", "onAcknowledgePurchaseResponse: " + billingResult.b);
    }
}
