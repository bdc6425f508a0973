// Stand-in for ExoPlayer 2.19 (not served here): the player as ExoPlayer.Builder.build() returns it, with
// its default media source factory.
package player;

public final class PlayerEngine extends VideoPlayer {
    public final MediaSourceFactory mediaSourceFactory = new MediaSourceFactory();

    public PlayerEngine(PlayerBuilder builder) {
        super(builder.context);
    }
}
