// Stand-in for ExoPlayer 2.19 (not served here): the immutable list ExoPlayer takes from Guava (not on
// the class path here): a fixed list with its size as a field.
package lists;

import java.util.Arrays;

public final class FixedList {
    public static final FixedList EMPTY = new FixedList(new Object[0]);

    private final Object[] items;
    public final int size;

    FixedList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
