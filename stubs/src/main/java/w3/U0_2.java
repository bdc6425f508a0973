// Stand-in for Google Mobile Ads (not served here): the request parcel sent to the loader (a builds it).
package w3;

import android.content.Context;

public final class U0_2 {
    public static U0_2 a(Context context, y0_2 request) {
        return new U0_2();
    }
}
