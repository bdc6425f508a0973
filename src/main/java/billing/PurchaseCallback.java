/*
 * Reacts to a processed purchase on the screen it was built with. target is cast according to
 * kind, so kind 7 needs an Activity and every other kind a ResultActivity, or the cast throws.
 */
package billing;

import android.app.Activity;
import android.content.Intent;

import app.ads.PurchaseListener;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;

/**
 * Purchase listener of the screens that sell premium in passing. Kind 7 (OfferActivity): the offer
 * is taken, so the screen goes home like its close button. Kind 8 (ResultActivity): the result ad
 * is laid out again, which hides it for the new premium user.
 */
public final class PurchaseCallback implements PurchaseListener {
    public final Object target;
    public final int kind;

    public PurchaseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPurchaseProcessed() {
        switch (kind) {
            case 7: {
                Activity offerActivity = (Activity) target;
                offerActivity.startActivity(new Intent(offerActivity, MainActivity.class));
                // Finishing removes the offer screen, so going back does not return to it.
                offerActivity.finish();
                break;
            }
            default:
                ((ResultActivity) target).showResultAd();
        }
    }
}
