// Stand-in for Play Billing's timeout tasks R8 merged under this name: kind 11 answers a
// product-details listener, kind 12 an acknowledge listener, with SERVICE_TIMEOUT. Play Billing is
// not served here.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class oy implements Runnable {
    public final b1.a_2 client;
    public final int kind;
    public final Object listener;

    public oy(b1.a_2 client, int kind, Object listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        L0.b_2 result = b1.m_2.SERVICE_TIMEOUT;
        if (kind == 11) {
            client.h(b1.k_2.a(24, 7, result));
            ((T2.e) listener).s(result, new ArrayList());
        } else {
            client.h(b1.k_2.a(24, 3, result));
            f5.c_2.p(result);
        }
    }
}
