// Stand-in for ExoPlayer 2.19 (not served here): DefaultBandwidthMeter (eventDispatcher: its event
// dispatcher).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    public final BandwidthMeter.EventListener.EventDispatcher eventDispatcher = new BandwidthMeter.EventListener.EventDispatcher();
}
