// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayer.Builder; a builder builds one player.
package player;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
