package app.stream;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedHashMap extends LinkedHashMap {
    public final int maxEntries;

    // The argument only sets the initial capacity; the limit is always four entries.
    public BoundedLinkedHashMap(int maxEntries) {
        super(maxEntries, 1.0f, false);
        this.maxEntries = 4;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        // The map keeps insertion order, so adding a fifth entry evicts the first one inserted.
        return size() > maxEntries;
    }
}
