// Stand-in for Play Billing's PendingPurchasesParams, made by `new A5.f_2(kind)`. Play Billing is
// not served here; nothing reads it.
package A5;

public class f_2 {
    public f_2(int kind) {
    }
}
