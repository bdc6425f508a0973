// Stand-in for ExoPlayer 2.19 (not served here): DefaultDrmSessionManager (nothing is decrypted here).
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSessionManager implements DrmSessionManager {
}
