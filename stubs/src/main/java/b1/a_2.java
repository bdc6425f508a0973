// Stand-in for Play Billing's BillingClient (`a` isReady, `b`/`attach` launchBillingFlow, `c`
// startConnection, `d` its main-thread handler, `f` the result of a call it could not schedule, `g`
// runs a service call (at once, so its timeout task is never needed), `h` logs; `l`/`p` the
// acknowledge and product-details features). Play Billing is not served here. It connects at once,
// and a billing flow ends as USER_CANCELED: no payment can be made. Only a test's own call of
// payNextFlowForTest makes the next flow report a purchase, which the app's signature check still
// has to accept.
package b1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import L0.b_2;

public class a_2 extends billing.BillingConnection {
    private static Purchase testPurchase;

    /** Test hook: the next billing flow reports this purchase instead of USER_CANCELED. */
    public static synchronized void payNextFlowForTest(String originalJson, String signature) {
        try {
            testPurchase = new Purchase(originalJson, signature);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static synchronized Purchase takeTestPurchase() {
        Purchase purchase = testPurchase;
        testPurchase = null;
        return purchase;
    }

    public boolean l;
    public boolean p;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * The context and pendingPurchasesParams are ignored; Play Billing's client binds to Google
     * Play through the context.
     */
    public a_2(A5.f_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public boolean a() {
        return ready;
    }

    public b_2 b(Activity activity, w3.B0_2 params) {
        return launch(activity, params);
    }

    public b_2 attach(Activity activity, purchase.FlowParams params) {
        return launch(activity, params);
    }

    private b_2 launch(Activity activity, purchase.FlowParams params) {
        if (!ready) {
            report(m_2.j, null);
            return m_2.j;
        }
        for (Object item : params.products) {
            if (!(item instanceof ProductDetailsParams)) {
                b_2 result = new b_2(5, "Invalid product details.");
                report(result, null);
                return result;
            }
        }
        Purchase purchase = takeTestPurchase();
        if (purchase != null) {
            List purchases = new ArrayList();
            purchases.add(purchase);
            report(m_2.OK, purchases);
        } else {
            report(m_2.USER_CANCELED, null);
        }
        return m_2.OK;
    }

    private void report(final b_2 result, final List purchases) {
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
    }

    public void c(final BillingClientStateListener listener) {
        if (!ready) {
            ready = true;
            l = true;
            p = true;
        }
        // onBillingServiceDisconnected is never called here, as the connection never drops; Play
        // Billing calls it when the service connection is lost.
        handler.post(() -> listener.onBillingSetupFinished(m_2.OK));
    }

    public Handler d() {
        return handler;
    }

    public b_2 f() {
        return ready ? m_2.SERVICE_TIMEOUT : m_2.j;
    }

    public Future g(Callable call, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        FutureTask task = new FutureTask(call);
        // The call runs on the calling thread and the timeout arguments go unused; Play Billing
        // runs it on a background executor.
        task.run();
        return task;
    }

    public void h(Object logRecord) {
        Log.d("BillingClient", String.valueOf(logRecord));
    }
}
