// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.ClippingConfiguration.Builder (the whole item;
// the player here plays whole items).
package player;

public final class ClipSettingsBuilder {
}
