// Stand-in for Google Mobile Ads (not served here): AdLoader (a = context, b = the remote that loads), with its Builder for
// native ads (b = the loader remote).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    public final Context a;
    public final w3.F_2 b;

    public AdLoader(Context context, w3.F_2 remote) {
        this.a = context;
        this.b = remote;
    }

    public static final class Builder {
        private final Context context;
        public final w3.F_2 b;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = new w3.F_2();
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            b.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            // The listener is dropped, so no load events reach it; the SDK's builder keeps it for
            // the loader.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context.getApplicationContext(), b);
        }
    }
}
