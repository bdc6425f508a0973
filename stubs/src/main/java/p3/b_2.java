// Stand-in for Google Mobile Ads (not served here): the AdListener of banner and native loads.
package p3;

public abstract class b_2 {
    /** The load failed. */
    public void b(j_2 error) {
    }

    /** The load finished with an ad. */
    public void d() {
    }
}
