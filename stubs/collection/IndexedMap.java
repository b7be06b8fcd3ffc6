// Stand-in for AndroidX SimpleArrayMap (androidx.collection): a map whose entries are reached by index.
package collection;

import java.util.ArrayList;
import java.util.List;

public class IndexedMap<K, V> {
    private final List<K> keys;
    private final List<V> values;
    public int size;

    public IndexedMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** Replaces the value of a key already held, else adds the entry at the end; returns the old value. */
    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size = keys.size();
        return null;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            text.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
