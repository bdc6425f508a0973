// Stand-in for Google Mobile Ads (not served here): the wrapper that carries a FullScreenContentCallback (p3.q_2) to the remote.
package w3;

public final class s_2 {
    public final p3.q_2 callback;

    public s_2(p3.q_2 callback) {
        this.callback = callback;
    }

    public void onAdDismissed() {
        callback.c();
    }
}
