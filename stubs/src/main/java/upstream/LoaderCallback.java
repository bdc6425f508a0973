// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Loader.Callback.
package upstream;

import java.io.IOException;

import load.LoadErrorAction;

public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    /**
     * Lacks ExoPlayer's elapsedRealtimeMs and loadDurationMs arguments.
     */
    LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount);
}
