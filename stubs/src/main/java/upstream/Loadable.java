// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Loader.Loadable.
package upstream;

public interface Loadable {
    /**
     * Throws no IOException here, unlike ExoPlayer's load.
     */
    void load();

    void cancelLoad();
}
