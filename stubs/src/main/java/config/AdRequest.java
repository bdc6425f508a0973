// Stand-in for Google Mobile Ads (not served here): AdRequest as MyApp names it.
package config;

public class AdRequest extends p3.e {
    public AdRequest(request.RequestParams builder) {
        super(builder);
    }
}
