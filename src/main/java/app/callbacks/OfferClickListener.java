/*
 * Handles the offer screen's buttons according to the mode fixed at construction: mode 0 leaves
 * for MainActivity, and any other mode starts a purchase. When productDetails is present, the
 * billing session is rebuilt if billingSession.a() returns false, then productDetails is wrapped
 * in flow parameters that go with the activity to the static PurchaseManager.billingClient.
 * Without productDetails, it only sets purchaseInProgress and calls billingClient.c with the
 * manager.
 */
package app.callbacks;

import U4.I_2;

import android.content.Intent;
import android.view.View;

import app.ads.PurchaseManager;
import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.OfferActivity;
import com.google.android.gms.internal.measurement.K1_2;

import w3.B0_2;

public final class OfferClickListener implements View.OnClickListener {
    public final int mode;
    public final OfferActivity activity;

    public OfferClickListener(OfferActivity offerActivity, int mode) {
        this.mode = mode;
        this.activity = offerActivity;
    }

    @Override
    public final void onClick(View view) {
        OfferActivity offerActivity = activity;
        switch (mode) {
            case 0:
                int state = OfferActivity.DEFAULT_STATE;
                offerActivity.getClass();
                offerActivity.startActivity(new Intent(offerActivity, MainActivity.class));
                // finish removes the offer screen, so Back does not return to it.
                offerActivity.finish();
                return;
            default:
                // offerActivity.billingClient is the activity's PurchaseManager, which is separate
                // from the static PurchaseManager.billingClient used below.
                PurchaseManager purchaseManager = offerActivity.billingClient;
                b1.e productDetails = purchaseManager.productDetails;
                if (productDetails != null) {
                    if (!offerActivity.billingSession.a()) {
                        // The fresh instance is tied to this activity's listener and context
                        // before its session replaces the old one.
                        PurchaseManager instance = PurchaseManager.getInstance(offerActivity);
                        offerActivity.billingClient = instance;
                        instance.initBillingClient(offerActivity);
                        instance.purchaseListener = offerActivity.purchaseListener;
                        instance.context = offerActivity;
                        offerActivity.billingSession = instance.getBillingClient();
                    }
                    K1_2 flowBuilder = B0_2.a();
                    b4.e productParams = new b4.e(14, (byte) 0);
                    productParams.v(productDetails);
                    flowBuilder.D(I_2.D(productParams.h()));
                    B0_2 flowParams = flowBuilder.j();
                    offerActivity.billingClient.getClass();
                    PurchaseManager.billingClient.b(offerActivity, flowParams);
                    return;
                }
                purchaseManager.purchaseInProgress = true;
                PurchaseManager.billingClient.c(purchaseManager);
                return;
        }
    }
}
