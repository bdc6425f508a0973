// Stand-in for Google Mobile Ads (not served here): the screen-height lookup for adaptive banners: e(context, orientation) gives the
// screen height in dp for 0 = current, 1 = portrait, 2 = landscape, or -1 without a context.
package A3;

import android.content.Context;
import android.content.res.Configuration;

public final class f_2 {
    public static int e(Context context, int orientation) {
        if (context == null) {
            return -1;
        }
        Configuration configuration = context.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int height = configuration.screenHeightDp;
        if (orientation == 1) {
            return Math.max(width, height);
        }
        if (orientation == 2) {
            return Math.min(width, height);
        }
        return height;
    }
}
