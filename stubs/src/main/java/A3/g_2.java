// Stand-in for Play Billing's AcknowledgePurchaseParams (`t` purchase token). Play Billing is not
// served here.
package A3;

public final class g_2 {
    public String t;

    public g_2(int kind) {
    }
}
