// Stand-in for ExoPlayer 2.19 (not served here): Player.PositionInfo, an event value (unused here).
package player;

public final class PlayerPosition {
}
