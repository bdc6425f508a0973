// Stand-in for Google Mobile Ads (not served here): AdLoader (a = context, b = the remote that loads).
package p3;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final w3.F_2 b;

    public d_2(Context context, w3.F_2 remote) {
        this.a = context;
        this.b = remote;
    }
}
