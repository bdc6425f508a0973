// Stand-in for Google Mobile Ads (not served here): AdRequest.Builder as MyApp names it.
package request;

public class RequestParams extends l2.I_2 {
    public RequestParams(int kind) {
        super(kind);
    }
}
