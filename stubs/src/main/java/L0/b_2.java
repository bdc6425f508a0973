// Stand-in for Play Billing's BillingResult (response code `b`, debug message `a`). Play Billing is
// not served here.
package L0;

public class b_2 extends billing.PurchaseResult {
    public final int b;
    public final String a;

    public b_2(int code, String debugMessage) {
        super(code);
        this.b = code;
        this.a = debugMessage;
    }
}
