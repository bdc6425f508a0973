// Stand-in for Guava's ImmutableList factories (copyOf, of one element) as the inlined library
// code uses them. Guava is not on the class path here.
package collect;

import java.util.Collection;
import java.util.Collections;

public class ProtoUtil extends ItemList {
    public ProtoUtil(Collection items) {
        super(items);
    }

    public static ProtoUtil copyOf(Collection items) {
        return new ProtoUtil(items);
    }

    public static ProtoUtil toProto(Object element) {
        return new ProtoUtil(Collections.singletonList(element));
    }
}
