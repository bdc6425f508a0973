// Stand-in for Google Mobile Ads (not served here): the flag store (d = the instance, c = its reader: a(flag) gives the flag's value).
package w3;

import com.google.android.gms.internal.ads.F7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public Object a(F7 flag) {
            return flag.value;
        }
    }
}
