// Stand-in for Google Mobile Ads (not served here): AdRequest, built from its builder (l2.I_2).
package p3;

public class e {
    public final l2.I_2 builder;

    public e(l2.I_2 builder) {
        this.builder = builder;
    }
}
