/*
 * Purchase listener whose only reaction to a processed purchase is one debug log line; it keeps no
 * state.
 */
package billing;

import android.util.Log;

import app.ads.PurchaseListener;

/**
 * Purchase listener of the options screen for shared videos. It holds no screen, so a processed
 * purchase is only logged; the screen reads the premium flag again when it is next created.
 */
public final class AdCallback implements PurchaseListener {
    public AdCallback(int kind) {
    }

    @Override
    public void onPurchaseProcessed() {
        Log.d("BillingsHelper", "onPurchaseProcessed");
    }
}
