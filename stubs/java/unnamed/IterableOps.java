// Stand-in for the Kotlin standard library's internal collectionSizeOrDefault (internal to Kotlin callers): calls it from Java.
package unnamed;

/** The size of an iterable that is a collection, else a default. */
public final class IterableOps {
    private IterableOps() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
