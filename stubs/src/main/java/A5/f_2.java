// Stand-in for Play Billing's PendingPurchasesParams, made by `new A5.f_2(kind)`. Play Billing is
// not served here; the object only carries its kind.
package A5;

public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
