// Stand-in for Google Mobile Ads (not served here): FullScreenContentCallback (c = dismissed, e = failed to show).
package p3;

public abstract class q_2 {
    public void c() {
    }

    public void e() {
    }
}
