// Stand-in for Play Billing's BillingClient type as the screens hold it (`a()` isReady). Play Billing
// is not served here; b1.a_2 is the client.
package billing;

public abstract class BillingConnection {
    public abstract boolean a();
}
