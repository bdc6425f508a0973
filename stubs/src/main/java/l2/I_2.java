// Stand-in for Google Mobile Ads (not served here): AdRequest.Builder.
package l2;

public class I_2 {
    public I_2(int kind) {
    }
}
