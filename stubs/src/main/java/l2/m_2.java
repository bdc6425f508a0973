// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayer.Builder (t: already built).
package l2;

import android.content.Context;

public final class m_2 {
    public final Context context;
    public boolean t;

    public m_2(Context context) {
        this.context = context;
    }
}
