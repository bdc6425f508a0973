// Stand-in for Google Mobile Ads (not served here): AdRequest as the picker names it.
package ads;

public class AdLoadRequest extends p3.e {
    public AdLoadRequest(player.AdRequestBuilder builder) {
        super(builder);
    }
}
