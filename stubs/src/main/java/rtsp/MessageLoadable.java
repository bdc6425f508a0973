// Stand-in for ExoPlayer 2.19 RTSP internals (not served; nothing in the app reaches them): RtspMessageChannel's receiver loadable.
package rtsp;

import upstream.Loadable;

public final class MessageLoadable implements Loadable {
    @Override
    public void load() {
    }

    @Override
    public void cancelLoad() {
    }
}
