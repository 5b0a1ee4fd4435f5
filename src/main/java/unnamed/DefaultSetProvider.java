/*
 * Resolves a context by having it create a resource from its own source; defaults starts as an
 * empty set.
 */
package unnamed;

import java.util.Set;

public final class DefaultSetProvider implements SetProvider {

    public volatile Set defaults = CollectionDefaults.EMPTY_SET;

    @Override
    public final ClosableResource resolve(ResolveContext context) {
        return context.createResource(context.source);
    }
}
