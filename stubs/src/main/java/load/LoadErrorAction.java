// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Loader.LoadErrorAction.
package load;

public final class LoadErrorAction {
    public LoadErrorAction(int type) {
    }
}
