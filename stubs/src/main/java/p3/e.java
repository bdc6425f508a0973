// Stand-in for Google Mobile Ads (not served here): AdRequest, built from its builder (l2.I_2).
package p3;

public class e {
    public e(l2.I_2 builder) {
    }
}
