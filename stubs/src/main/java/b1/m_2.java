// Stand-in for Play Billing's table of fixed BillingResults. Play Billing is not served here.
package b1;

import L0.b_2;

public final class m_2 {
    public static final b_2 OK = new b_2(0, "");
    public static final b_2 USER_CANCELED = new b_2(1, "The user canceled the billing flow.");
    public static final b_2 SERVICE_TIMEOUT = new b_2(-3, "The request timed out.");
    /** Acknowledging is not supported by the billing service. */
    public static final b_2 b = new b_2(-2, "Client does not support acknowledging purchases.");
    /** Invalid product type. */
    public static final b_2 e = new b_2(5, "Invalid product type.");
    /** Invalid purchase token. */
    public static final b_2 g = new b_2(5, "Invalid purchase token.");
    /** Not connected to the billing service. */
    public static final b_2 j = new b_2(-1, "Service disconnected.");
    /** Querying product details is not supported. */
    public static final b_2 o = new b_2(-2, "Client does not support product details.");

    private m_2() {
    }
}
