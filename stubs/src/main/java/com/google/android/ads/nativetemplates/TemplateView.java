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

public class TemplateView extends FrameLayout {
    private final TextView headline;
    private F3.c_2 nativeAd;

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

    public void setStyles(W1.a_2 styles) {
        applyBackground(styles.a);
    }

    public void setStyles(templates.TemplateStyle styles) {
        applyBackground(styles.background);
    }

    private void applyBackground(Drawable background) {
        if (background != null) {
            setBackground(background);
        }
    }

    public void setNativeAd(F3.c_2 nativeAd) {
        this.nativeAd = nativeAd;
        headline.setText(nativeAd.getHeadline());
    }

    public F3.c_2 getNativeAd() {
        return nativeAd;
    }
}
