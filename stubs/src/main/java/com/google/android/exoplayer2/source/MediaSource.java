// Stand-in for ExoPlayer 2.19 (not served here): MediaSource, reduced to the item's URI the player reads.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class MediaSource {
    public final Uri uri;

    public MediaSource(Uri uri) {
        this.uri = uri;
    }
}
