// Stand-in for ExoPlayer 2.19 (not served here): DefaultDrmSessionManager (nothing is decrypted here).
package drm;

public final class DefaultDrmManager extends DrmManager {
}
