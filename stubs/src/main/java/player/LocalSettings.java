// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.LocalConfiguration (URI, MIME type, DRM, ...).
package player;

import android.net.Uri;

import java.util.List;

import lists.FixedList;

public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drmConfig;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final FixedList subtitleConfigurations;
    public final Object tag;

    public LocalSettings(Uri uri, String mimeType, DrmSettings drmConfig, Object adsConfiguration, List streamKeys,
                         String customCacheKey, FixedList subtitleConfigurations, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
    }
}
