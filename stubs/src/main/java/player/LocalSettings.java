// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.LocalConfiguration (the player reads its URI
// and DRM configuration).
package player;

import android.net.Uri;

import java.util.List;

public final class LocalSettings {
    public final Uri uri;
    public final DrmConfig drmConfig;

    public LocalSettings(Uri uri, String mimeType, DrmSettings drmConfig, Object adsConfiguration, List streamKeys,
                         String customCacheKey, List subtitleConfigurations, Object tag) {
        this.uri = uri;
        this.drmConfig = drmConfig;
    }
}
