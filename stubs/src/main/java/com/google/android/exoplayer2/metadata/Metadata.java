// Stand-in for ExoPlayer 2.19 (not served here): Metadata, an event value (unused here).
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
