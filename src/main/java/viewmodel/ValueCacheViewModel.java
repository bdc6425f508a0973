package viewmodel;

import androidx.lifecycle.J_2;

import com.google.android.gms.internal.ads.po;

import collection.SparseValueArray;

public final class ValueCacheViewModel extends J_2 {
    public final SparseValueArray items = new SparseValueArray();

    @Override
    public final void a() {
        SparseValueArray cache = this.items;
        int size = cache.size;
        if (size > 0) {
            po.v(cache.values[0]);
            throw null;
        }
        // Nulls each slot below size so no value stays referenced, then marks the cache empty.
        Object[] values = cache.values;
        int index = 0;
        while (index < size) {
            values[index] = null;
            index += 1;
        }
        cache.size = 0;
    }
}
