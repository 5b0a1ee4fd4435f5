/*
 * A LookupProvider with nothing in it: each query returns an empty set or collection, and both
 * single lookups return null. findOne still rejects a null key, while findByKey accepts any key.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyLookupProvider implements LookupProvider {
    public EmptyLookupProvider() {}

    @Override public Set getSupportedKeys() { return EmptySet.INSTANCE; }

    @Override public Collection getAllTags(LookupKey key) { return CollectionsHolder.EMPTY; }

    @Override public Set getAllDefaults() { return EmptySet.INSTANCE; }

    @Override public Set getAllEnforced() { return EmptySet.INSTANCE; }

    @Override public ReflectedProperty findOne(LookupKey key) {
        key.getClass(); // throws NPE if argument is null
        return null;
    }

    @Override
    public KeyedEntry findByKey(LookupKey key) {
        return null;
    }

    /**
     * One shared instance is enough, because the class keeps no per-instance state.
     */
    public static final EmptyLookupProvider EMPTY = new EmptyLookupProvider();
}
