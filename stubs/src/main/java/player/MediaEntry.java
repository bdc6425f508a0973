// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.fromUri, a media item for one URI.
package player;

import android.net.Uri;

import java.util.Collections;

public final class MediaEntry extends PlaybackItem {
    private MediaEntry(LocalSettings localConfig) {
        super("", new ClipSettings(new ClipSettingsBuilder()), localConfig,
                new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                ItemMetadata.EMPTY, RequestInfo.EMPTY);
    }

    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry(new LocalSettings(uri, null, null, null, Collections.emptyList(), null, Collections.emptyList(), null));
    }
}
