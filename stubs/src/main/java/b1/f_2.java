// Stand-in for Play Billing's QueryProductDetailsParams.Product (`a` product id, `b` product type).
// Play Billing is not served here.
package b1;

public final class f_2 {
    public final String a;
    public final String b;

    public f_2(S2.u_2 builder) {
        if (builder.t == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (builder.u == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        this.a = builder.t;
        this.b = builder.u;
    }
}
