package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects entries keyed by name in insertion order and builds an unmodifiable map of them.
 */
public final class RegistryMapBuilder {
    public final LinkedHashMap<String, Object> entries;
    public boolean duplicateKey;

    public RegistryMapBuilder(int expectedSize) {
        if (expectedSize < 0) {
            throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
        }
        this.entries = new LinkedHashMap<>(Math.max(16, expectedSize * 2));
    }

    /** A key put twice keeps its last value; build(true) then rejects the map. */
    public final RegistryMapBuilder put(String key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in map entry: " + key + "=" + value);
        }
        if (entries.put(key, value) != null) {
            duplicateKey = true;
        }
        return this;
    }

    public final Map<String, Object> build(boolean throwIfDuplicateKeys) {
        if (throwIfDuplicateKeys && duplicateKey) {
            throw new IllegalArgumentException("Multiple entries with same key");
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
