// Stand-in for Kotlin's TransformingSequence iterator (R8 moved it under this name): each element
// of the sequence, passed through the transform.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class TD implements Iterator {
    private final Iterator source;
    private final kotlin.jvm.functions.Function1 transform;

    public TD(o6.g_2 sequence) {
        this.source = sequence.a.iterator();
        this.transform = sequence.b;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transform.invoke(source.next());
    }
}
