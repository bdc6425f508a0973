// Stand-in for Google Mobile Ads (not served here): AdView (a banner).
package p3;

import android.content.Context;
import android.util.AttributeSet;

public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }

    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
