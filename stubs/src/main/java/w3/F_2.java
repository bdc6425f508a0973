// Stand-in for Google Mobile Ads (not served here): the native ad loader's remote. h3 takes the native ad options; S2 sends the
// request, and the load completes on the main looper with a plain native ad (Jb) handed to the
// native-ad listener.
package w3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Jb;

public final class F_2 {
    public NativeAd.OnNativeAdLoadedListener nativeAdListener;

    public void h3(C8 options) throws RemoteException {
    }

    /**
     * Ignores the request and always delivers a Jb, while a real Mobile Ads load can fail.
     */
    public void S2(U0_2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new Jb());
            }
        });
    }
}
