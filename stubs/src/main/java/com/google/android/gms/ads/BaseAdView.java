// Stand-in for Google Mobile Ads (not served here): BaseAdView. A plain placeholder view: a load (loadAd) completes on the main looper,
// draws a grey "Ad" box of the ad size and tells the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * A size may be set again here; the SDK throws IllegalStateException once one is set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Every load succeeds, so onAdFailedToLoad is never called, and a null listener is
        // skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.LTGRAY);
            if (adSize != null && adSize.height > 0) {
                setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
