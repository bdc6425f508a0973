// Stand-in for ExoPlayer 2.19 (not served here): PlaybackInfo (state, period id, offload sleep flag,
// buffered position p, total buffered duration q, position r), copied on change.
package l2;

public final class l0_2 {
    public final int e;
    public final Object b;
    public final boolean o;
    public long p;
    public long q;
    public long r;

    public l0_2(int e, Object b, boolean o, long p, long q, long r) {
        this.e = e;
        this.b = b;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    /** copyWithEstimatedPosition */
    public l0_2 a() {
        return new l0_2(e, b, false, p, q, r);
    }

    /** copyWithPlaybackState */
    public l0_2 g(int playbackState) {
        return new l0_2(playbackState, b, o, p, q, r);
    }

    /** copyWithLoadingMediaPeriodId */
    public l0_2 b(Object periodId) {
        return new l0_2(e, periodId, o, p, q, r);
    }
}
