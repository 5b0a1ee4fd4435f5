/*
 * Read-only map wrapper whose equals and hashCode delegate to the wrapped map, so two instances
 * with equal entries compare equal. EMPTY wraps a new empty HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableStringMap {
    public static final ImmutableStringMap EMPTY = new ImmutableStringMap(new HashMap());
    public final Map map;

    public ImmutableStringMap(HashMap input) {
        // unmodifiableMap returns a view, not a copy, so later changes made to input through
        // another reference still show through this map.
        map = Collections.unmodifiableMap(input);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ImmutableStringMap)) {
            return false;
        }

        ImmutableStringMap other = (ImmutableStringMap) object;
        return map.equals(other.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }
}
