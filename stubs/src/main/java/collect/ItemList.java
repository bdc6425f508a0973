// Stand-in for Guava's ImmutableList as the inlined library code uses it (size/get). Guava is not
// on the class path here.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public class ItemList extends AbstractList {
    private final Object[] items;

    public ItemList(Collection items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
