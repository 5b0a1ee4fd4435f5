// Stand-in for the Kotlin standard library's internal mapCapacity (internal to Kotlin callers): calls it from Java.
package unnamed;

/** The capacity of a hash map that holds a number of entries. */
public final class MapOps {
    private MapOps() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
