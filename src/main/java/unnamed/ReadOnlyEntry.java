/*
 * Map entry whose setValue always throws. With kind 0, equality, hash and text follow the key and
 * value as Map.Entry specifies; with any other kind those three fall back to Object's identity
 * behaviour.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, ReadOnlyMarker {
    public final Object key;
    public final Object value;
    public final byte kind;

    public ReadOnlyEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Any Map.Entry with equal key and value matches, including mutable entries from
                // other maps.
                return obj instanceof Map.Entry && Objects2.equals(((Map.Entry) obj).getKey(), this.key) && Objects2.equals(((Map.Entry) obj).getValue(), getValue());
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0:
                return this.key;
            default:
                return key;
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return value;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                int i = 0;
                Object obj = this.key;
                int hashCode = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                if (value != null) {
                    i = value.hashCode();
                }
                // Key hash XOR value hash, with null counting as 0; e.g. key hash 5 and value hash
                // 3 give 6.
                return hashCode ^ i;
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object value) {
        switch (kind) {
            case 0:
                // Every kind rejects writes with the same message.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Formats as key=value, e.g. a=1.
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
