/*
 * An insertion-ordered map that can be frozen. Every mutator first checks isMutable, and put and
 * putAll reject null keys and values. EMPTY_FROZEN_MAP is a shared frozen instance, and
 * mutableCopy returns a writable copy. equals and hashCode treat byte[] values by content, so two
 * maps holding equal bytes in separate arrays are equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A {@link LinkedHashMap} that rejects changes once it is no longer mutable.
 */
public final class FrozenMap extends LinkedHashMap {
  public static final FrozenMap EMPTY_FROZEN_MAP = new FrozenMap();
  static {
    EMPTY_FROZEN_MAP.isMutable = false;
  }

  /**
   * Only the no-arg constructor and mutableCopy set this to true; the copy constructor leaves it
   * false, so a map built from another map starts frozen.
   */
  public boolean isMutable;

  public FrozenMap() {
    this.isMutable = true;
  }

  public FrozenMap(Map m) {
    super(m);
  }

  public final void ensureMutable() {
    if (!isMutable) {
      MultiTypeDispatcher.throwUnsupported();
    }
  }

  /** Returns a mutable copy of this map. */
  public final FrozenMap mutableCopy() {
    if (isEmpty()) {
      return new FrozenMap();
    }
    // The copy constructor leaves the flag false, which is why it is set right after.
    FrozenMap copy = new FrozenMap(this);
    copy.isMutable = true;
    return copy;
  }

  @Override
  public final void clear() {
    ensureMutable();
    super.clear();
  }

  @Override
  public final Set entrySet() {
    return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
  }

  @Override
  public final void putAll(Map m) {
    ensureMutable();
    // Every key and value is checked before anything is inserted, so a null anywhere in the
    // argument leaves this map unchanged.
    for (Object key : m.keySet()) {
      Objects.requireNonNull(key);
      Objects.requireNonNull(m.get(key));
    }
    super.putAll(m);
  }

  @Override
  public final Object put(Object key, Object value) {
    ensureMutable();
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    return super.put(key, value);
  }

  @Override
  public final Object remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Map)) {
      return false;
    }
    Map<?, ?> other = (Map<?, ?>) o;
    if (this == other) {
      return true;
    }
    if (size() != other.size()) {
      return false;
    }
    for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entrySet()) {
      if (!other.containsKey(entry.getKey())) {
        return false;
      }
      Object a = entry.getValue();
      Object b = other.get(entry.getKey());
      // Two distinct arrays {1, 2} and {1, 2} count as equal here, while plain equals would
      // compare them by identity.
      if (a instanceof byte[] && b instanceof byte[]) {
        if (!Arrays.equals((byte[]) a, (byte[]) b)) {
          return false;
        }
      } else if (!a.equals(b)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int h = 0;
    for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entrySet()) {
      // Each entry adds its key hash XOR its value hash, so the sum does not depend on iteration
      // order.
      h += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
    }
    return h;
  }

  /** Hashes byte arrays by content (never 0), other objects by their own hashCode. */
  private static int hashOf(Object o) {
    if (o instanceof byte[]) {
      byte[] bytes = (byte[]) o;
      int h = bytes.length;
      for (byte b : bytes) {
        h = h * 31 + b;
      }
      // Example: {1, 2} starts at h = 2, then 2*31+1 = 63, then 63*31+2 = 1955.
      return h == 0 ? 1 : h;
    }
    return o.hashCode();
  }
}
