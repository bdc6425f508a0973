// Stand-in for ExoPlayer 2.19 (not served here): a bandwidth listener entry (b: the listener, c: released).
package l3;

public final class e {
    public final Object b;
    public boolean c;

    public e(Object b) {
        this.b = b;
    }
}
