// Stand-in for Play Billing's service calls, run when the client schedules them: a purchases query
// (answered with no purchases), an acknowledgement (answered OK) and a product-details query
// (answered with each asked product at a fixed stand-in price). The answer reaches the listener on
// the client's main-thread handler. Play Billing is not served here.
package G3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billing.PriceInfo;

public final class e implements Callable {
    public static final String STAND_IN_PRICE = "$4.99";
    public static final String STAND_IN_CURRENCY = "USD";

    private final b1.a_2 client;
    private final Object params;
    private final Object listener;

    /** Purchases query. */
    public e(b1.a_2 client, K4.e listener) {
        this.client = client;
        this.params = null;
        this.listener = listener;
    }

    /** Acknowledgement. */
    public e(b1.a_2 client, A3.g_2 params, f5.c_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    /** Product-details query. */
    public e(b1.a_2 client, b1.g_2 params, T2.e listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        if (params instanceof b1.g_2) {
            final List details = new ArrayList();
            for (Object item : ((b1.g_2) params).a) {
                b1.f_2 asked = (b1.f_2) item;
                // Every product asked for gets the same fixed price and currency here, while Play
                // Billing answers with the details Google Play holds for each product.
                details.add(new product.PurchaseItem(asked.a, new PriceInfo(STAND_IN_PRICE, STAND_IN_CURRENCY)));
            }
            final T2.e detailsListener = (T2.e) listener;
            client.d().post(() -> detailsListener.s(b1.m_2.OK, details));
        } else if (params instanceof A3.g_2) {
            client.d().post(() -> f5.c_2.p(b1.m_2.OK));
        } else {
            client.d().post(() -> K4.e.o(b1.m_2.OK, com.google.android.gms.internal.play_billing.h.w));
        }
        return null;
    }
}
