package support;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for Glide's CachedHashCodeArrayMap (an androidx ArrayMap); the code reads the entry
 * count as the field count, which is kept equal to size() on every change.
 */
public final class HashCachingMap<K, V> extends ArrayMap<K, V> {
    public int count;

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        count = size();
        return old;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        super.putAll(map);
        count = size();
    }

    @Override
    public V removeAt(int index) {
        V old = super.removeAt(index);
        count = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        count = 0;
    }
}
