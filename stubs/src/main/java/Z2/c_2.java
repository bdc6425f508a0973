// Stand-in for ExoPlayer 2.19 (not served here): CueGroup (t: the empty group at time zero).
package Z2;

public final class c_2 {
    public static final c_2 t = new c_2();
}
