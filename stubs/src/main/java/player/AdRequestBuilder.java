// Stand-in for Google Mobile Ads (not served here): AdRequest.Builder as the picker names it.
package player;

public class AdRequestBuilder extends l2.I_2 {
    public AdRequestBuilder(int kind) {
        super(kind);
    }
}
