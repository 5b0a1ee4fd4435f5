package unnamed;

import java.util.Collection;

/**
 * A callable member whose overridden members can be set (SharedHelpers.addAllItems hands them
 * over).
 */
public interface MutableCollector {
    void addAll(Collection overridden);
}
