// Stand-in for Google Mobile Ads (not served here): the NativeAd a load hands over (a = its remote; a.z() destroys it).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class Jb extends NativeAd {
    public final Remote a = new Remote();

    @Override
    public String getHeadline() {
        return "Ad";
    }

    public static final class Remote {
        public void z() throws RemoteException {
        }
    }
}
