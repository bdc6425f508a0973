// Stand-in for the Google Mobile Ads native templates (not served here): the template style.
package templates;

import android.graphics.drawable.Drawable;

public class TemplateStyle {
    public Drawable background;
}
