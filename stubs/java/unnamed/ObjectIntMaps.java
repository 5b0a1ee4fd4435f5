// Stand-in for R8-renamed internals of androidx.collection/compose runtime (not served under this name): only the shape its callers use.
package unnamed;

/** The shared empty object-to-int map. */
public final class ObjectIntMaps {
    public static final Object EMPTY = androidx.collection.ObjectIntMapKt.emptyObjectIntMap();

    private ObjectIntMaps() {
    }
}
