// Stand-in for the Google Mobile Ads native templates (not served here): TemplateView, a plain
// placeholder that shows the bound native ad's headline on the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private final TextView headline;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        headline.setTextColor(Color.DKGRAY);
        headline.setGravity(Gravity.CENTER);
        headline.setMinHeight(Math.round(120 * context.getResources().getDisplayMetrics().density));
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the main background is applied; the templates also style text, buttons and other
     * backgrounds.
     */
    public void setStyles(NativeTemplateStyle styles) {
        Drawable background = styles.mainBackgroundColor;
        if (background != null) {
            setBackground(background);
        }
    }

    /**
     * Shows only the headline; the templates' TemplateView also fills body, icon, media and call
     * to action, and registers its native ad view.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headline.setText(nativeAd.getHeadline());
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
