// Stand-in for Play Billing's empty immutable list (`w`). Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class h {
    public static final List w = Collections.emptyList();

    private h() {
    }
}
