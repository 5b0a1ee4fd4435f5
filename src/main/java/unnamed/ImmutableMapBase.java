/*
 * Base for read-only maps: every mutator throws UnsupportedOperationException. Lookups and sizes
 * come from the subclass k89, which this casts itself to, so each concrete subclass must extend
 * k89. The entry set is built once on first use and then cached. equals, hashCode and toString all
 * work from that entry set.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class ImmutableMapBase<K, V> implements Map<K, V>, Serializable {
    public static final Map.Entry<Object, Object>[] EMPTY_ENTRIES = new Map.Entry[0];
    /**
     * The field is transient, so the cache is not serialized and is rebuilt on first use after
     * deserialization.
     */
    public transient c89<Map.Entry<K, V>> entrySetCache;

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // Relies on get returning null for an absent key, so a key mapped to a null value would
        // also count as absent.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return ((k89) this).v.contains(obj);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map<?, ?> map = (Map) obj;
        // Compares entry sets, so this map equals any Map with the same entries, whatever its
        // implementation.
        return ((Map) ((k89) this)).entrySet().equals(map.entrySet());
    }

    @Override // java.util.Map
    public final V getOrDefault(Object obj, V v) {
        V v2 = get(obj);
        return v2 != null ? v2 : v;
    }

    @Override // java.util.Map
    public final int hashCode() {
        return pq4.F(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((k89) this).size() == 0;
    }

    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        k89 map = (k89) this;
        int size = map.size();
        if (size < 0) {
            ErrorThrower.illegalArgument(TextConcat.prefix(size, "size cannot be negative but was: "));
            return null;
        }
        // The starting capacity guesses eight characters per entry, capped at 2^30. For example,
        // three entries reserve 24 chars, and the builder grows if more are needed.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824L));
        sb.append('{');
        boolean first = true;
        for (Object item : ((Map) map).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override // java.util.Map
    public final c89<Map.Entry<K, V>> entrySet() {
        c89<Map.Entry<K, V>> entries = this.entrySetCache;
        if (entries == null) {
            k89 map = (k89) this;
            if (map.isEmpty()) {
                // Every empty map shares the l99.D instance instead of building a new i89.
                entries = l99.D;
            } else {
                entries = new i89(map);
            }
            this.entrySetCache = entries;
        }
        return entries;
    }

    @Override // java.util.Map
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public abstract V get(Object key);
}
