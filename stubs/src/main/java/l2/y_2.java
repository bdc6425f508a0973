// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerImpl under its short name, with the short-named
// methods the trimmer calls and the parts its inlined release() touches. The playback itself is
// player.VideoPlayer's; C.x() stops it, D.d() drops the listeners, A's handler is the player's.
package l2;

import android.media.AudioTrack;
import android.view.Surface;

import m3.ListenerSet;
import player.VideoPlayer;

public final class y_2 extends VideoPlayer {
    public AudioTrack g0;
    public final VolumeControl R = new VolumeControl();
    public final b_2 S = new b_2();
    public final PlaybackLoop C = new PlaybackLoop(this);
    public final ListenerSet D = new ListenerSet(listeners);
    public final m3.y_2 A = new m3.y_2(handler);
    public final l3.f_2 L = new l3.t_2();
    public final m2.e J = new m2.e(new m3.y_2(handler));
    public l0_2 z0 = new l0_2(1, null, false, 0L, 0L, 0L);
    public final TrackSelectorPart z = new TrackSelectorPart();
    public Surface i0;
    public Z2.c_2 t0;
    public boolean w0;

    public y_2(m_2 builder) {
        super(builder.context);
        ((l3.t_2) L).b.s.add(new l3.e(J));
    }

    /** setPlayWhenReady */
    public void f0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** getPlayWhenReady */
    public boolean Q() {
        return getPlayWhenReady();
    }

    /** getCurrentMediaItemIndex */
    public int J() {
        return getCurrentMediaItemIndex();
    }

    /** seekTo(mediaItemIndex, positionMs, isRepeatingCurrentItem) */
    public void s(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        seekTo(mediaItemIndex, positionMs);
    }

    /** setAudioAttributes (no audio is played here) */
    public void c0(n2.d_2 audioAttributes) {
        verifyApplicationThread();
    }

    /** verifyApplicationThread */
    public void p0() {
        verifyApplicationThread();
    }

    /** removeSurfaceCallbacks (no surface callbacks are held here) */
    public void a0() {
    }
}
