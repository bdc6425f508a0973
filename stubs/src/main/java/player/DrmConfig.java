// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.DrmConfiguration (nothing is decrypted here).
package player;

public class DrmConfig {
}
