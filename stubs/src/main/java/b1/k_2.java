// Stand-in for Play Billing's log-record factory (reason, operation, result). Play Billing is not
// served here; the record is a plain line of text.
package b1;

import L0.b_2;

public final class k_2 {
    private k_2() {
    }

    public static String a(int reason, int operation, b_2 result) {
        return "reason=" + reason + " operation=" + operation + " code=" + result.b + " " + result.a;
    }
}
