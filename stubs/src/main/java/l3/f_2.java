// Stand-in for ExoPlayer 2.19 (not served here): BandwidthMeter.
package l3;

public interface f_2 {
}
