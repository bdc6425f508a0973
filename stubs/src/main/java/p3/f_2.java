// Stand-in for Google Mobile Ads (not served here): AdSize in dp (j = the 320x50 banner, l = the invalid size; d = adaptive).
package p3;

public class f_2 {
    public static final f_2 j = new f_2(320, 50);
    public static final f_2 l = new f_2(0, 0);

    public final int b;
    public boolean d;

    public f_2(int widthDp, int heightDp) {
        this.b = heightDp;
    }
}
