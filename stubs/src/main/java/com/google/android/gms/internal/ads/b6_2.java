// Stand-in for Google Mobile Ads (not served here): AppOpenAd. a loads one: the load completes on the main looper with a plain
// app-open ad through the callback. Showing it reports it dismissed at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b6_2 {
    private p3.q_2 fullScreenContentCallback;

    public static void a(Context context, String adUnitId, p3.e request, B3.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new b6_2()));
    }

    public void setFullScreenContentCallback(p3.q_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.c();
        }
    }
}
