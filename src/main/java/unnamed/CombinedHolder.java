package unnamed;

import java.util.LinkedHashMap;

/**
 * An unmanaged dictionary: entries stay in insertion order until it is stored.
 */
public final class CombinedHolder extends LinkedHashMap implements ExtendedMap {
}
