/*
 * Manages buying and restoring the single in-app product rvs_lifetime through the Play Billing
 * client, with a shared instance from getInstance and one static billingClient. Connecting, from
 * launchPurchase, getBillingClient or a reconnect, leads to onBillingSetupFinished, which looks up
 * the product details and then queries existing purchases. Purchase updates reach handlePurchases,
 * which checks each purchase with AdHelper.verifySignature, turns premium on in CompressorHelper
 * for a non-pending rvs_lifetime purchase, acknowledges non-pending purchases not yet acknowledged
 * and notifies purchaseListener. initBillingClient has to run before any method that uses
 * billingClient, and context must be set before handlePurchases shows its toasts.
 */
package app.ads;

import S2.u_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import b1.k_2;
import b1.m_2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.play_billing.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created once by initBillingClient and shared by all instances; the other methods assume it
     * is already set.
     */
    public static b1.a_2 billingClient;
    public static PurchaseManager instance;
    /**
     * Set from the context of the first getInstance call only.
     */
    public static CompressorHelper premiumHelper;

    /**
     * Read by launchPurchase; while null, launchPurchase connects instead of starting a flow.
     */
    public b1.e productDetails = null;
    /**
     * Used for the toasts in handlePurchases; nothing in this class assigns it, so the owner must
     * set it.
     */
    public Context context;
    public final f5.c_2 consumeHelper = new f5.c_2(23);
    public final K4.e productDetailsHelper = new K4.e(23);
    /**
     * Set when launchPurchase had to connect before buying.
     */
    public boolean purchaseInProgress = false;
    public final T2.e purchaseHistoryHelper = new T2.e(this, 22);
    public PurchaseListener purchaseListener = null;

    /**
     * Delay in milliseconds before each reconnect attempt after a disconnect.
     */
    public static long reconnectDelay = 1000L;

    /**
     * Buys the product from the given screen: launches the billing flow with the stored product
     * details, or, while they are unknown or the client is not connected, connects first and lets
     * handleSkuDetails launch the flow once the details arrive.
     */
    public final void launchPurchase(Activity screen) {
        if (productDetails == null || !billingClient.a()) {
            purchaseInProgress = true;
            billingClient.c(this);
            return;
        }
        // productDetails is non-null here, so the flow parameters always wrap the looked-up
        // product.
        com.google.android.gms.internal.measurement.K1_2 flowBuilder = w3.B0_2.a();
        b4.e productParams = new b4.e(14, (byte) 0);
        productParams.v(productDetails);
        flowBuilder.D(U4.I_2.D(productParams.h()));
        billingClient.b(screen, flowBuilder.j());
    }

    /** Connected: look up the product (its price) and then the purchases. */
    @Override
    public final void onBillingSetupFinished(L0.b_2 billingResult) {
        // Only a result with response code 0 leads anywhere: queryProductDetails ignores every
        // other code, so a failed setup ends here with no retry.
        queryProductDetails(billingResult);
    }

    /** The connection was lost: connect again after reconnectDelay. */
    @Override
    public final void onBillingServiceDisconnected() {
        // Each disconnect posts one reconnect on the main thread; passing this again routes the
        // outcome back to onBillingSetupFinished or here, so a service that keeps dropping is
        // retried every reconnectDelay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> billingClient.c(this), reconnectDelay);
    }

    @Override
    public final void onPurchasesUpdated(L0.b_2 billingResult, List purchases) {
        handlePurchases(billingResult, purchases);
    }

    public final void initBillingClient(Context context) {
        // Only the first call creates the client; later calls return at once, even with a null
        // context, since the null check sits inside this branch.
        if (billingClient == null) {
            A5.f_2 pendingPurchasesParams = new A5.f_2(18);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new b1.a_2(pendingPurchasesParams, context, this);
        }
    }

    /**
     * Synchronized lazy singleton: the first caller's context sets premiumHelper, and contexts
     * passed later are ignored.
     */
    public static synchronized PurchaseManager getInstance(Context context) {
        if (PurchaseManager.instance == null) {
            PurchaseManager.instance = new PurchaseManager();
            PurchaseManager.premiumHelper = CompressorHelper.getInstance(context);
        }
        return PurchaseManager.instance;
    }

    /**
     * Returns the client in either state: if not ready it starts connecting, which leads through
     * onBillingSetupFinished to the product and purchase queries; if ready it queries purchases at
     * once.
     */
    public final b1.a_2 getBillingClient() {
        boolean clientReady = billingClient.a();
        if (!clientReady) {
            billingClient.c(this);
        } else {
            queryPurchases();
        }
        return billingClient;
    }

    /**
     * Queries in-app purchases. An unready client, or client.g returning null, reports its error
     * result through K4.e.o; when client.g accepts the task, it carries productDetailsHelper and
     * this method returns early.
     */
    public final void queryPurchases() {
        b1.a_2 client = PurchaseManager.billingClient;
        boolean clientReady = client.a();
        K4.e listener = this.productDetailsHelper;
        L0.b_2 result;
        if (!clientReady) {
            result = m_2.j;
            client.h(k_2.a(2, 9, result));
        } else if (TextUtils.isEmpty("inapp")) {
            o_2.e("BillingClient", "Please provide a valid product type.");
            result = m_2.e;
            client.h(k_2.a(50, 9, result));
        } else {
            if (client.g(new G3.e(client, listener), 30000L, new X4.a_2(client, 11, listener), client.d()) != null) {
                return;
            }
            result = client.f();
            client.h(k_2.a(25, 9, result));
        }
        K4.e.o(result, com.google.android.gms.internal.play_billing.h.w);
    }

    /**
     * Only response code 0 with a non-empty list is processed; code 0 with a null or empty list
     * falls into the error branch and shows the unknown-error toast.
     */
    public final void handlePurchases(L0.b_2 billingResult, List purchasesList) {
        int switchValue = billingResult.b;
        if (switchValue == 0 && purchasesList != null && purchasesList.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchasesList) {
                String originalJson = purchase.a;
                String signature = purchase.b;
                boolean verified;
                try {
                    verified = AdHelper.verifySignature(originalJson, signature);
                } catch (IOException e) {
                    Log.e("BillingsHelper", "Got an exception trying to validate a purchase: " + e);
                    verified = false;
                }
                // A purchase that fails verification gets a toast and is skipped entirely: no
                // premium, no acknowledgement and no purchaseListener call.
                if (!verified) {
                    Context toastContext = this.context;
                    Toast.makeText(toastContext, toastContext.getString(2131951993), 1).show();
                    continue;
                }
                Context toastContext = this.context;
                Toast.makeText(toastContext, toastContext.getString(2131951967), 1).show();
                Log.d("BillingsHelper", "setPremium: purchase - " + purchase.a());
                // A missing purchaseState reads as 1 and so counts as not pending in both checks
                // below.
                JSONObject purchaseJson = purchase.c;
                // Pending purchases (state 4) are not paid yet and do not unlock premium
                if (purchase.a().contains("rvs_lifetime") && purchaseJson.optInt("purchaseState", 1) != 4) {
                    CompressorHelper.setSubsPremium(true);
                }
                // Purchases that are not pending (state 4) still have to be acknowledged
                if (purchaseJson.optInt("purchaseState", 1) != 4 && !purchaseJson.optBoolean("acknowledged", true)) {
                    // Reached only when acknowledged is present and false, since a missing field
                    // reads as true. The token is taken from token, else purchaseToken, else the
                    // empty string.
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    A3.g_2 acknowledgeParams = new A3.g_2(7);
                    acknowledgeParams.t = purchaseToken;
                    b1.a_2 client = PurchaseManager.billingClient;
                    boolean clientReady = client.a();
                    f5.c_2 adCallback = consumeHelper;
                    L0.b_2 result;
                    // Each failure path below passes its result to f5.c_2.p; otherwise the
                    // acknowledgement task is handed to client.g along with consumeHelper.
                    if (!clientReady) {
                        result = m_2.j;
                        client.h(k_2.a(2, 3, result));
                        f5.c_2.p(result);
                    } else if (TextUtils.isEmpty(acknowledgeParams.t)) {
                        // An empty token ends here as an error without being sent.
                        o_2.e("BillingClient", "Please provide a valid purchase token.");
                        result = m_2.g;
                        client.h(k_2.a(26, 3, result));
                        f5.c_2.p(result);
                    } else if (client.l) {
                        if (client.g(new G3.e(client, acknowledgeParams, adCallback, 7), 30000L,
                                new oy(client, 12, adCallback), client.d()) == null) {
                            result = client.f();
                            client.h(k_2.a(25, 3, result));
                            f5.c_2.p(result);
                        }
                    } else {
                        result = m_2.b;
                        client.h(k_2.a(27, 3, result));
                        f5.c_2.p(result);
                    }
                }
                // The listener is called even when the acknowledgement could not be sent.
                PurchaseListener listener = purchaseListener;
                if (listener != null) {
                    listener.onPurchaseProcessed();
                }
            }
        } else {
            String str;
            // Codes 2, -3, 7 and 5 each get their own toast, code 1 gets none, and any other code,
            // including 0 with no purchases, gets the generic message; every code is logged.
            if (switchValue == 2) {
                str = "Check Your Network Connection";
            } else {
                if (switchValue == -3) {
                    str = "Timeout, Try again later";
                } else {
                    if (switchValue == 7) {
                        str = "Already You have purchased premium!";
                    } else {
                        if (switchValue == 5) {
                            str = "Something wrong happen.";
                        } else {
                            str = "An Unknown Error Occur, you can check internet connection";
                        }
                    }
                }
            }
            if (switchValue != 1) {
                Toast.makeText(context, str, 0).show();
            }
            Log.d("BillingsHelper", "errorHandle: " + switchValue);
        }
    }

    /**
     * Looks up rvs_lifetime only after a setup result with code 0. Each failure path hands an
     * empty list with its result to purchaseHistoryHelper; a successful hand-off runs
     * asynchronously.
     */
    public final void queryProductDetails(L0.b_2 billingResult) {
        if (billingResult.b == 0) {
            ArrayList productList = new ArrayList<>();
            u_2 productBuilder = new u_2();
            productBuilder.t = "rvs_lifetime";
            productBuilder.u = "inapp";
            productList.add(new b1.f_2(productBuilder));
            T2.e params = new T2.e(12, false);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet typesSet = new HashSet<>();
            for (b1.f_2 product : (ArrayList<b1.f_2>) productList) {
                // play_pass_subs entries are left out of the type check; all other products must
                // share one type.
                if (!"play_pass_subs".equals(product.b)) {
                    typesSet.add(product.b);
                }
            }
            if (typesSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            params.t = com.google.android.gms.internal.play_billing.e.v(productList);
            b1.g_2 productDetailsParams = new b1.g_2(params);
            b1.a_2 client = PurchaseManager.billingClient;
            boolean clientReady = client.a();
            T2.e listener2 = this.purchaseHistoryHelper;
            L0.b_2 result;
            if (!clientReady) {
                result = m_2.j;
                client.h(k_2.a(2, 7, result));
                listener2.s(result, new ArrayList<>());
            } else if (!client.p) {
                o_2.e("BillingClient", "Querying product details is not supported.");
                result = m_2.o;
                client.h(k_2.a(20, 7, result));
                listener2.s(result, new ArrayList<>());
            } else if (client.g(new G3.e(client, productDetailsParams, listener2, 4), 30000L,
                    new oy(client, 11, listener2), client.d()) == null) {
                result = client.f();
                client.h(k_2.a(25, 7, result));
                listener2.s(result, new ArrayList<>());
            }
            // Reached on every path, so purchases are queried even when the product lookup failed,
            // and without waiting for an asynchronous lookup to finish.
            Log.d("verify_purchase", "true");
            queryPurchases();
        }
    }
}
