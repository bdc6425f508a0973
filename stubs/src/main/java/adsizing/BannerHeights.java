// Stand-in for Google Mobile Ads (not served here): the anchored adaptive banner height for an orientation (1 = portrait,
// 2 = landscape, 0 = current): 50 dp per 320 dp of screen width, at most 90 dp or 15% of the
// screen height and at least 50 dp; -1 without a context.
package adsizing;

public final class BannerHeights {
    public static int getAdaptiveHeight(android.content.Context context, int orientation) {
        int screenHeight = A3.f_2.e(context, orientation);
        if (screenHeight == -1) {
            return -1;
        }
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        int width = orientation == 1 ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp)
                : orientation == 2 ? Math.max(configuration.screenWidthDp, configuration.screenHeightDp)
                : configuration.screenWidthDp;
        int height = Math.min(Math.round(width / 320.0F * 50.0F), Math.min(90, Math.round(screenHeight * 0.15F)));
        return Math.max(height, 50);
    }
}
