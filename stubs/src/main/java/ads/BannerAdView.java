// Stand-in for Google Mobile Ads (not served here): AdView as the picker names it.
package ads;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends AdViewBase {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
