// Stand-in for Google Mobile Ads (not served here): an interstitial's remote; y0 sets its full-screen content callback.
package w3;

import android.os.RemoteException;

public final class J_2 {
    public s_2 callback;

    public void y0(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
