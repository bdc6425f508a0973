// Stand-in for ExoPlayer 2.19 (not served here): MediaItem.DrmConfiguration.Builder (a licence URI and a
// DRM scheme UUID, both unset by default).
package com.google.android.gms.internal.measurement;

public final class S1_2 {
    /** The licence URI. */
    public Object a;
    /** The DRM scheme's UUID. */
    public Object e;
}
