// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Loader's retry decisions.
package upstream;

import load.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction RETRY = new LoadErrorAction(0);
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2);

    /**
     * No instances or loading here, unlike ExoPlayer's Loader.
     */
    private Loader() {
    }
}
