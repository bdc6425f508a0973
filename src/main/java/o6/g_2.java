package o6;

import Z.r_2;

import com.google.android.gms.internal.ads.TD;

import i6.l_2;

import java.util.Iterator;

/**
 * Pairs sequence a with transform b; each iterator() call returns a new TD.
 */
public final class g_2 implements b_2 {

    public final b_2 a;
    public final l_2 b;

    public g_2(p6.c_2 sequence, r_2 transform) {
        this.a = sequence;
        this.b = transform;
    }

    @Override
    public final Iterator iterator() {
        return new TD(this);
    }
}
