// Stand-in for Google Mobile Ads (not served here): AdLoader.Builder for native ads (b = the loader remote, b(...) the native-ad
// listener, c(...) the AdListener, a() builds the loader).
package p3;

import android.content.Context;

public final class c_2 {
    private final Context context;
    public final w3.F_2 b;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.b = new w3.F_2();
    }

    public c_2 b(F3.c_2.OnNativeAdLoadedListener listener) {
        b.nativeAdListener = listener;
        return this;
    }

    public c_2 c(b_2 adListener) {
        return this;
    }

    public d_2 a() {
        return new d_2(context.getApplicationContext(), b);
    }
}
