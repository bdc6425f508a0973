// Stand-in for Play Billing's timeout task of a purchases query: answers the listener with
// SERVICE_TIMEOUT and no purchases. Play Billing is not served here.
package X4;

public final class a_2 implements Runnable {
    public final b1.a_2 client;
    public final int kind;
    public final K4.e listener;

    public a_2(b1.a_2 client, int kind, K4.e listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        L0.b_2 result = b1.m_2.SERVICE_TIMEOUT;
        client.h(b1.k_2.a(24, 9, result));
        K4.e.o(result, com.google.android.gms.internal.play_billing.h.w);
    }
}
