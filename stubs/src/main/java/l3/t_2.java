// Stand-in for ExoPlayer 2.19 (not served here): DefaultBandwidthMeter (b: its event dispatcher).
package l3;

public final class t_2 implements f_2 {
    public final EventDispatcher b = new EventDispatcher();
}
