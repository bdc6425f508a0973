// Stand-in for the Google Mobile Ads native templates (not served here): NativeTemplateStyle, the template style.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    /**
     * A public field here; the templates library sets styles through NativeTemplateStyle.Builder.
     */
    public ColorDrawable mainBackgroundColor;
}
