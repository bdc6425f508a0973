// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (`t` product id, `u` product
// type). Play Billing is not served here.
package S2;

public final class u_2 {
    public String t;
    public String u;
}
