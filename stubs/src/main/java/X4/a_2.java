// Stand-in for Play Billing's timeout task of a purchases query. Play Billing is not served here; the
// stand-in client answers every query at once, so this never runs.
package X4;

public final class a_2 implements Runnable {
    public a_2(b1.a_2 client, int kind, K4.e listener) {
    }

    @Override
    public void run() {
    }
}
