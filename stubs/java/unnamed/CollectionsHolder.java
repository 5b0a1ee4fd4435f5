// Stand-in for R8-renamed internals of the Kotlin stdlib (its empty list; not served under this name): only the shape
// its callers use.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsHolder {
    public static final List EMPTY = CollectionsKt.emptyList();

    private CollectionsHolder() {
    }
}
