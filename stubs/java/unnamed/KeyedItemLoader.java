// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function2;

/** The block that loads one item group of a source (kind 0 or 1). */
public final class KeyedItemLoader implements Function2<Object, Object, Object> {
    public KeyedItemLoader(KeyedItemSource source, Object completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("library internal");
    }
}
