// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): DataSpec (what to read).
package upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
