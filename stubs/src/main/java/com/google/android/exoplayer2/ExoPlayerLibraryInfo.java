// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerLibraryInfo (registered modules).
package com.google.android.exoplayer2;

import java.util.HashSet;

public final class ExoPlayerLibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    public static String registeredModulesString = "goog.exo.core";

    private ExoPlayerLibraryInfo() {
    }
}
