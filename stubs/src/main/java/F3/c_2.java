// Stand-in for Google Mobile Ads (not served here): NativeAd, with its loaded listener.
package F3;

public abstract class c_2 {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(c_2 nativeAd);
    }

    public abstract String getHeadline();
}
