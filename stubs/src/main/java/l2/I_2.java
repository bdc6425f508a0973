// Stand-in for Google Mobile Ads (not served here): AdRequest.Builder.
package l2;

public class I_2 {
    public final int kind;

    public I_2(int kind) {
        this.kind = kind;
    }
}
