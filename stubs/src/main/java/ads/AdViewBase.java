// Stand-in for Google Mobile Ads (not served here): BaseAdView as the picker names it; the same placeholder as p3.i_2.
package ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdViewBase extends p3.i_2 {
    public AdViewBase(Context context) {
        super(context);
    }

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerSize size) {
        p3.f_2 adSize = size == BannerSize.INVALID ? p3.f_2.l : new p3.f_2(size.width, size.height);
        setAdSize(adSize);
    }

    public void loadAd(AdLoadRequest request) {
        a(request);
    }
}
