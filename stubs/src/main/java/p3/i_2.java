// Stand-in for Google Mobile Ads (not served here): BaseAdView. A plain placeholder view: a load (a) completes on the main looper, draws a
// grey "Ad" box of the ad size and tells the AdListener.
package p3;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    private f_2 adSize;
    private b_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd */
    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.LTGRAY);
            if (adSize != null && adSize.b > 0) {
                setMinimumHeight(Math.round(adSize.b * getResources().getDisplayMetrics().density));
            }
            if (adListener != null) {
                adListener.d();
            }
        });
    }
}
