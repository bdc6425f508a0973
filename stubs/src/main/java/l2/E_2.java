// Stand-in for ExoPlayer 2.19 (not served here): ExoPlayerLibraryInfo (registered modules).
package l2;

import java.util.HashSet;

public final class E_2 {
    public static final HashSet a = new HashSet();
    public static String b = "goog.exo.core";

    private E_2() {
    }
}
