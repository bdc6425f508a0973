// Stand-in for Google Mobile Ads (not served here): the wrapper that carries a FullScreenContentCallback to the remote.
package w3;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void onAdDismissed() {
        callback.onAdDismissedFullScreenContent();
    }
}
