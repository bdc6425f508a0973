// Stand-in for Google Mobile Ads (not served here): the load callback of full-screen ads (b = failed, d = loaded with the ad).
package B3;

public abstract class b_2 {
    public void b(p3.j_2 error) {
    }

    public void d(Object ad) {
    }
}
