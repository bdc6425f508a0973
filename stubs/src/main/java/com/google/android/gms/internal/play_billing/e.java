// Stand-in for Play Billing's immutable-list copy (`v` copyOf). Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e {
    private e() {
    }

    public static List v(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
