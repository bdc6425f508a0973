/*
 * One class serves as two callbacks. Neither keeps state, and both only write a line to the
 * Android log.
 */
package app.callbacks;

import android.util.Log;

import com.arthenica.ffmpegkit.LogCallback;

import app.ads.PurchaseListener;

/**
 * Two merged callbacks chosen by kind: 22 is the compression service's FFmpeg log callback (writes
 * each line to the log); 25 is the options sheet's purchase listener, which has nothing of its own
 * to refresh and only notes the purchase.
 */
public final class FFmpegLogOrPurchaseCallback implements LogCallback, PurchaseListener {
    /**
     * kind is not stored, so both methods act the same in every instance.
     */
    public FFmpegLogOrPurchaseCallback(int kind) {
    }

    @Override
    public final void apply(String line) {
        Log.d("ffmpeg", line);
    }

    @Override
    public final void onPurchaseProcessed() {
        Log.d("purchase", "purchase processed");
    }
}
