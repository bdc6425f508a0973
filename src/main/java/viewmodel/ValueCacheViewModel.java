package viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.po;

import androidx.collection.SparseArrayCompat;

public final class ValueCacheViewModel extends ViewModel {
    public final SparseArrayCompat items = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat cache = this.items;
        int size = cache.size();
        if (size > 0) {
            po.v(cache.valueAt(0));
            throw null;
        }
        // Nulls each slot so no value stays referenced and marks the cache empty.
        cache.clear();
    }
}
