/*
 * Native ad load failures end here and have no effect in either mode.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdListener AdHelper gives its native ad loads (mode 0 for the result screen's ad, 1 for
 * the home screen's).
 */
public final class NativeAdListener extends AdListener {
    /**
     * mode is read only by onAdFailedToLoad.
     */
    public final int mode;

    public NativeAdListener(int mode) {
        this.mode = mode;
    }

    private final void ignoreLoadError(LoadAdError error) {
    }

    private final void ignoreShowError(LoadAdError error) {
    }

    /**
     * Only mode 0 passes the error on, and both handlers do nothing, so errors are dropped in
     * every mode.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (this.mode != 0) {
            return;
        }
        ignoreLoadError(error);
    }
}
