// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.DrmConfiguration built from its builder.
package player;

import com.google.android.gms.internal.measurement.S1_2;

public final class DrmSettings extends DrmConfig {
    public DrmSettings(S1_2 builder) {
    }
}
