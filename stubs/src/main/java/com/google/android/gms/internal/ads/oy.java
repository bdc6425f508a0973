// Stand-in for Play Billing's timeout tasks R8 merged under this name (kind 11 a product-details
// query's, kind 12 an acknowledgement's). Play Billing is not served here; the stand-in client
// answers every call at once, so this never runs.
package com.google.android.gms.internal.ads;

public final class oy implements Runnable {
    public oy(b1.a_2 client, int kind, Object listener) {
    }

    @Override
    public void run() {
    }
}
