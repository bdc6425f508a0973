// Stand-in for Google Mobile Ads (not served here): the internal AdRequest built from x0_2.
package w3;

public final class y0_2 {
    public y0_2(x0_2 builder) {
    }
}
