/*
 * A mutable map entry owned by an EntryMap that sorts by key alone but tests equality by key and
 * value under the Map.Entry contract, so it equals any Map.Entry with equal key and value,
 * whatever its class. Changes go through setValue, which calls the owning map's checkMutable
 * before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry<K extends Comparable<K>, V>
implements Map.Entry<K, V>,
Comparable<ComparableEntry<K, V>> {
    public final K key;
    public V value;
    public final EntryMap map;

    public ComparableEntry(EntryMap entryMap, K key, V value) {
        this.map = entryMap;
        this.key = key;
        this.value = value;
    }

    /**
     * Orders by key only, so two entries with equal keys compare as 0 even when their values
     * differ; a null key on this entry throws NullPointerException.
     */
    public int compareTo(ComparableEntry<K, V> object) {
        return ((Comparable)this.key).compareTo(((ComparableEntry)object).key);
    }

    public boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry)other;
            if (!(this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) || !(this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    public K getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }

    public int hashCode() {
        int n = this.key == null ? 0 : this.key.hashCode();
        Object obj = this.value;
        int n2 = 0;
        if (obj != null) {
            n2 = this.value.hashCode();
        }
        return n ^ n2;
    }

    public V setValue(V object) {
        this.map.checkMutable();
        V v = this.value;
        this.value = object;
        return v;
    }

    public String toString() {
        return this.key + "=" + this.value;
    }
}
