// Stand-in for ExoPlayer 2.19 (not served here): MediaItem (the player reads its local configuration's
// URI), with fromUri and its nested ClippingConfiguration (+Builder; the whole item: the player
// here plays whole items), DrmConfiguration (+Builder: a licence URI and a DRM scheme UUID, both
// unset by default; nothing is decrypted here), LocalConfiguration, LiveConfiguration (offsets and
// speeds) and RequestMetadata.
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    /**
     * Only the local configuration is kept; ExoPlayer's MediaItem also keeps the id, clipping,
     * live configuration and metadata.
     */
    public MediaItem(String mediaId, ClippingConfiguration clippingConfiguration, LocalConfiguration localConfiguration,
                     LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem("", new ClippingConfiguration(new ClippingConfiguration.Builder()),
                new LocalConfiguration(uri, null, null, null, Collections.emptyList(), null, Collections.emptyList(), null),
                new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    }

    public static class ClippingConfiguration {
        public ClippingConfiguration(Builder builder) {
        }

        public static final class Builder {
        }
    }

    public static final class DrmConfiguration {
        /**
         * Ignores the builder here; ExoPlayer's DrmConfiguration takes its scheme UUID and licence
         * URI from it.
         */
        public DrmConfiguration(Builder builder) {
        }

        public static final class Builder {
            /** The DRM scheme's UUID. */
            public Object scheme;
            /** The licence URI. */
            public Object licenseUri;
        }
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                                  List streamKeys, String customCacheKey, List subtitleConfigurations, Object tag) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }

    public static final class LiveConfiguration {
        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                                 float maxPlaybackSpeed) {
        }
    }

    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }
}
