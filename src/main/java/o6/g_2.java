/*
 * Pairs a source sequence with a transform function; every iterator() call returns a new TD object
 * built over this instance.
 */
package o6;

import com.google.android.gms.internal.ads.TD;

import java.util.Iterator;

public final class g_2 implements kotlin.sequences.Sequence {

    public final kotlin.sequences.Sequence a;
    public final kotlin.jvm.functions.Function1 b;

    public g_2(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 transform) {
        this.a = sequence;
        this.b = transform;
    }

    @Override
    public final Iterator iterator() {
        return new TD(this);
    }
}
