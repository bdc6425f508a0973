// Stand-in for the Google Mobile Ads native templates (not served here): the template style
// (a = the main background).
package W1;

import android.graphics.drawable.Drawable;

public class a_2 {
    public Drawable a;
}
