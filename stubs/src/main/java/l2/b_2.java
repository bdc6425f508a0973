// Stand-in for ExoPlayer 2.19 (not served here): AudioFocusManager (c: its player control; a(): abandon
// focus, which is never requested here, so there is nothing to give up).
package l2;

public final class b_2 {
    public Object c;

    public void a() {
    }
}
