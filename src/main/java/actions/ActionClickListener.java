/*
 * A click on the premium screen's buy button calls launchPurchase on that screen's billingClient
 * and passes the screen as the activity to buy from.
 */
package actions;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.PremiumActivity;

/**
 * Click listener of the premium screen's purchase button (kind 3): buys through the screen's
 * PurchaseManager.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A target that is not a PremiumActivity throws ClassCastException here; kind is never
        // stored.
        PremiumActivity activity = (PremiumActivity) target;
        activity.billingClient.launchPurchase(activity);
    }
}
