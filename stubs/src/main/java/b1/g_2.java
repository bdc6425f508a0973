// Stand-in for Play Billing's QueryProductDetailsParams (the products to look up). Play Billing is
// not served here.
package b1;

import java.util.List;

public final class g_2 {
    public final List a;

    public g_2(T2.e builder) {
        this.a = builder.t;
    }
}
